/*
 * Holds one speed-test round as an immutable value: the running flag, target url, node totals,
 * duration, timestamps and per-node results. The mask constructor and copy derive new values from
 * defaults or from an existing run, and equality and hashing cover all eight fields, so state
 * holders can compare runs by value.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;
import app.subscription.SpeedResult;

import base.Helpers;
import kotlin.collections.CollectionsKt;
import hashing.IntHashes;

import java.util.ArrayList;
import java.util.List;

/**
 * 测速任务的状态：是否在运行、目标网址、总数、已完成数、每个节点的结果列表。
 */
public final class SpeedRun {
    /** 是否正在测速。 */
    public final boolean running;
    /** 测速的目标网址。 */
    public final String url;
    /** 本轮总共要测试的节点数量。 */
    public final int total;
    /** 已经完成测试的节点数量。 */
    public final int done;
    /** 测速时长（秒），默认 5。 */
    public final int seconds;
    /** 本轮开始时间戳。 */
    public final long startedAt;
    /** 本轮结束时间戳。 */
    public final long finishedAt;
    /** 每个节点的测速结果；UI 会从这里排序生成列表。 */
    public final List<SpeedResult> results;

    /**
     * Rejects a null url or results list; the other fields take any value as given.
     */
    public SpeedRun(boolean running, String url, int total, int done, int seconds, long startedAt, long finishedAt, List<SpeedResult> results) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(results, "results");
        this.running = running;
        this.url = url;
        this.total = total;
        this.done = done;
        this.seconds = seconds;
        this.startedAt = startedAt;
        this.finishedAt = finishedAt;
        this.results = results;
    }

    /** mask 中置位的参数改用默认值；done 和 finishedAt 总为 0，结果列表为空。 */
    public SpeedRun(boolean running, String url, int total, int seconds, long startedAt, int mask) {
        // Each bit replaces one argument: 1 running, 2 url, 4 total, 16 seconds, 32 startedAt.
        // Example: mask 16 with seconds 9 still yields 5 seconds.
        this(((mask & 1) != 0 ? false : running), ((mask & 2) != 0 ? "" : url), ((mask & 4) != 0 ? 0 : total), 0, ((mask & 16) != 0 ? 5 : seconds), ((mask & 32) != 0 ? 0L : startedAt), 0L, CollectionsKt.emptyList());
    }

    /** No run yet: not running, no url, 5 seconds. */
    public SpeedRun() {
        this(false, "", 0, 0, 0L, 1 | 2 | 4 | 16 | 32);
    }

    /** mask 中置位的字段保留原值，否则采用传入的新值；running 未置位时为 false。 */
    public static SpeedRun copy(SpeedRun source, int done, long finishedAt, ArrayList<SpeedResult> results, int mask) {
        // Example: copy(src, 3, 0L, list, 1 | 64) keeps running and finishedAt from src, sets done
        // to 3 and results to list; url, total, seconds and startedAt always come from src.
        boolean nextRunning = (mask & 1) != 0 ? source.running : false;
        String nextUrl = source.url;
        int nextTotal = source.total;
        int nextDone = (mask & 8) != 0 ? source.done : done;
        int nextSeconds = source.seconds;
        long nextStartedAt = source.startedAt;
        long nextFinishedAt = (mask & 64) != 0 ? source.finishedAt : finishedAt;
        List<SpeedResult> nextResults = (mask & 128) != 0 ? source.results : results;
        source.getClass();
        Intrinsics.checkNotNullParameter(nextUrl, "url");
        Intrinsics.checkNotNullParameter(nextResults, "results");
        return new SpeedRun(nextRunning, nextUrl, nextTotal, nextDone, nextSeconds, nextStartedAt, nextFinishedAt, nextResults);
    }

    @Override
    public final boolean equals(Object other) {
        // All eight fields are compared; results match by list equality, so two runs with equal
        // result lists are equal.
        if (this == other) return true;
        if (!(other instanceof SpeedRun)) return false;
        SpeedRun o = (SpeedRun) other;
        if (running != o.running) return false;
        if (!Intrinsics.areEqual(url, o.url)) return false;
        if (total != o.total) return false;
        if (done != o.done) return false;
        if (seconds != o.seconds) return false;
        if (startedAt != o.startedAt) return false;
        if (finishedAt != o.finishedAt) return false;
        if (!Intrinsics.areEqual(results, o.results)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field into the running hash with multiplier 31, starting from running and url
        // and ending by adding the results list hash.
        int result = Helpers.hashString(Boolean.hashCode(running) * 31, 31, url);
        result = IntHashes.hashInt(total, result, 31);
        result = IntHashes.hashInt(done, result, 31);
        result = Helpers.hashLong(Helpers.hashLong(IntHashes.hashInt(seconds, result, 31), 31, startedAt), 31, finishedAt);
        return results.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "SpeedRun(running=" + running + ", url=" + url + ", total=" + total + ", done=" + done + ", seconds=" + seconds + ", startedAt=" + startedAt + ", finishedAt=" + finishedAt + ", results=" + results + ")";
    }
}
