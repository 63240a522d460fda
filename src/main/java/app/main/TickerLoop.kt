package app.main

import G.j0_2
import kotlinx.coroutines.delay

/**
 * 每秒写入一次当前时间。
 */
suspend fun runTickerLoop(listener: j0_2) {
    // Stops only when the coroutine is cancelled at delay. Each tick is 1000 ms plus the time g
    // takes.
    while (true) {
        listener.g(System.currentTimeMillis())
        delay(1000)
    }
}
