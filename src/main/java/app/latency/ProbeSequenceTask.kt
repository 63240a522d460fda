/*
 * Rates each node by downloading subUrl through the node's local socks proxy. probe records the
 * time until the response arrives, stops early on a non-2xx answer, and otherwise reads the body
 * until testSeconds pass or the body ends, reporting bytes per second. failed fills the same
 * result shape, and publish forwards every result to onResult.
 */
package app.latency

import app.subscription.SpeedResult
import app.vpn.ProxyNode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import okhttp3.OkHttpClient
import okhttp3.Request
import probe.LatencyProber

/**
 * URL speed test: each node downloads subUrl through its core's socks port for up to testSeconds.
 * latencyMs is the time to the response headers; a failed node gets latencyMs -1 and its error.
 */
class ProbeSequenceTask(
    val nodes: List<ProxyNode>,
    val repository: LatencyProber,
    val onResult: (SpeedResult) -> Unit,
    val subUrl: String,
    val testSeconds: Int,
) : ProbeTask<SpeedResult>() {

    override suspend fun probe(node: ProxyNode, core: LatencyProber.TestCore): SpeedResult {
        // Each node gets its own client bound to its core's socks port on loopback; connect or
        // read stalls give up after 10 s.
        val client = OkHttpClient.Builder()
            .proxy(Proxy(Proxy.Type.SOCKS, InetSocketAddress(InetAddress.getLoopbackAddress(), core.socksPort)))
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
        try {
            val start = System.nanoTime()
            client.newCall(Request.Builder().url(subUrl).build()).execute().use { response ->
                val latencyMs = ((System.nanoTime() - start) / 1_000_000L).coerceAtLeast(1L)
                if (!response.isSuccessful) {
                    return SpeedResult(node.toUri(), latencyMs, 0.0, "HTTP ${response.code}")
                }
                val body = response.body!!.byteStream()
                val buffer = ByteArray(16 * 1024)
                val readStart = System.nanoTime()
                // testSeconds is multiplied as a Long, so 10 gives 10_000_000_000 ns without Int
                // overflow; the deadline is checked only between reads.
                val deadline = readStart + testSeconds * 1_000_000_000L
                var bytes = 0L
                while (System.nanoTime() < deadline) {
                    // Cancellation is checked before each read, ending the download when the test
                    // is stopped.
                    currentCoroutineContext().ensureActive()
                    val n = body.read(buffer)
                    if (n < 0) break
                    bytes += n
                }
                // A floor of 1 ms avoids division by zero; 5_000_000 bytes over 2.5 s gives
                // 2_000_000 bytes per second.
                val seconds = ((System.nanoTime() - readStart) / 1e9).coerceAtLeast(0.001)
                return SpeedResult(node.toUri(), latencyMs, bytes / seconds, null)
            }
        } finally {
            // Runs on every exit, including the returns inside use, and closes the client's pooled
            // connections.
            client.connectionPool.evictAll()
        }
    }

    override fun failed(node: ProxyNode, error: Throwable): SpeedResult =
        SpeedResult(node.toUri(), -1L, 0.0, error.message ?: error.javaClass.simpleName)

    override fun publish(node: ProxyNode, result: SpeedResult) = onResult(result)
}
