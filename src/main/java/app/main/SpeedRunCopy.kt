package app.main

import app.subscription.SpeedResult

/** Kotlin named-argument copy of the Java SpeedRun; unnamed fields keep their values. */
fun SpeedRun.copy(
    running: Boolean = this.running,
    url: String = this.url,
    total: Int = this.total,
    done: Int = this.done,
    seconds: Int = this.seconds,
    startedAt: Long = this.startedAt,
    finishedAt: Long = this.finishedAt,
    results: List<SpeedResult> = this.results,
): SpeedRun = SpeedRun(running, url, total, done, seconds, startedAt, finishedAt, results)
