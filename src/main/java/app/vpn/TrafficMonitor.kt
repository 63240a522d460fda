/*
 * Samples the app's sent and received byte counts about once a second while the scope is active.
 * It writes speeds and a running total into StateStore. A child coroutine stores the latency to
 * the ping target every 30 seconds. Every fifth sample refreshes the notification.
 */
package app.vpn

import android.net.TrafficStats
import android.os.Process
import com.jisu.proxy.core.ProxyVpnService
import com.v2ray.ang.service.TProxyService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class TrafficMonitor(
    private val service: ProxyVpnService,
    private val ping: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : D1.e_2 {
    // Launched as the coroutine body: the monitor runs in the launched coroutine's own scope, so
    // cancelling its job also stops the latency probe.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { monitor(scope as CoroutineScope, service, ping) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    // Prefers the tunnel's own counters; falls back to the per-UID system counters
    private fun readTraffic(service: ProxyVpnService, uid: Int): Pair<Long, Long> {
        if (service.active && service.tproxyRunning) {
            val nativeStats = runCatching { TProxyService.TProxyGetStats() }.getOrNull()
            // Tunnel stats are used only when at least four values come back, and entries 1 and 3
            // are taken as sent and received bytes.
            if (nativeStats != null && nativeStats.size >= 4) {
                return Pair(nativeStats[1], nativeStats[3])
            }
        }
        // TrafficStats reports an unsupported value as negative, so readings are clamped to zero.
        val tx = TrafficStats.getUidTxBytes(uid).coerceAtLeast(0L)
        val rx = TrafficStats.getUidRxBytes(uid).coerceAtLeast(0L)
        return Pair(tx, rx)
    }

    suspend fun monitor(scope: CoroutineScope, service: ProxyVpnService, ping: String) {
        val uid = Process.myUid()
        // This is the baseline for the running total, while last and lastAt hold the previous
        // sample for speed.
        val start = readTraffic(service, uid)
        var last = start
        var lastAt = System.nanoTime()

        scope.launch {
            while (isActive) {
                // A failed, null or non-positive measurement is stored as -1.
                val latency = runCatching {
                    service.coreController?.measureDelay(ping)
                }.getOrNull()?.takeIf { it > 0 } ?: -1L
                StateStore.mutableState.value =
                    StateStore.mutableState.value.copy(latencyMs = latency)
                delay(30_000)
            }
        }

        var tick = 0
        while (scope.isActive) {
            delay(1_000)
            val current = readTraffic(service, uid)
            val now = System.nanoTime()
            // Speeds divide by the real elapsed time, so 2,048 bytes over 1.024 s gives 2,000
            // bytes per second.
            val seconds = (now - lastAt) / 1_000_000_000.0

            // Clamped so that a counter drop, such as when readTraffic switches between tunnel and
            // system counts, never shows a negative speed.
            val up = ((current.first - last.first) / seconds).toLong().coerceAtLeast(0L)
            val down = ((current.second - last.second) / seconds).toLong().coerceAtLeast(0L)

            val totalTx = current.first - start.first
            val totalRx = current.second - start.second
            val total = (totalTx + totalRx).coerceAtLeast(0L)

            StateStore.mutableState.value =
                StateStore.mutableState.value.copy(downSpeed = down, upSpeed = up, totalBytes = total)

            tick++
            if (tick % 5 == 0) {
                // Runs on every fifth sample, so the notification updates about every five
                // seconds.
                val nodeName = StateStore.state.value.nodeName
                val speedText = "↓ ${SpeedFormatter.format(down)}  ↑ ${SpeedFormatter.format(up)}"
                service.showNotification("已连接 · $nodeName", speedText)
            }

            // The previous sample advances only after publishing, so the next speed covers just
            // the next interval.
            last = current
            lastAt = now
        }
    }
}
