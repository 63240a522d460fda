/*
 * Calls the listener with the current time about once a second until the coroutine is cancelled.
 * TickListener wraps that loop so it can be started as a coroutine body.
 */
package app.main

import G.j0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/**
 * 每秒写入一次当前时间。
 */
suspend fun runTickerLoop(listener: j0_2) {
    while (true) {
        listener.g(System.currentTimeMillis())
        // delay is the suspension point where cancellation ends the otherwise endless loop.
        delay(1000)
    }
}

/** runTickerLoop as the LaunchedEffect body the connection panel remembers. */
class TickListener(
    private val listener: j0_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : D1.e_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { runTickerLoop(listener) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
