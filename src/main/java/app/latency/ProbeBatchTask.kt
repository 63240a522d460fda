/*
 * Measures each node's delay through its test core and maps any non-positive or failed measurement
 * to -1. For every node the value is written to the subscription store first, then the same (uri,
 * ms) pair goes to onResult.
 */
package app.latency

import app.subscription.SubscriptionStore
import app.vpn.ProxyNode
import probe.LatencyProber

/**
 * Delay test: the time of one request to testUrl through each node's core, in ms, or -1 on
 * failure. Each result is saved as it comes and handed to onResult as (node key, ms).
 */
class ProbeBatchTask(
    val nodes: List<ProxyNode>,
    val repository: LatencyProber,
    val testUrl: String,
    val onResult: (Pair<String, Long>) -> Unit,
) : ProbeTask<Long>() {

    override suspend fun probe(node: ProxyNode, core: LatencyProber.TestCore): Long {
        val ms = core.controller.measureDelay(testUrl)
        // A reading of 0 or below counts as a failure.
        return if (ms > 0) ms else -1L
    }

    override fun failed(node: ProxyNode, error: Throwable): Long = -1L

    override fun publish(node: ProxyNode, result: Long) {
        SubscriptionStore.INSTANCE.saveDelays(mapOf(node.toUri() to result))
        onResult(node.toUri() to result)
    }
}
