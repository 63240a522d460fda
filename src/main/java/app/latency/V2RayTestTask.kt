/*
 * Each node's result is published before it is added, and a node whose start or probe throws still
 * gets task.failed's result, so the list has one entry per node unless the job is cancelled.
 */
package app.latency

import app.vpn.ProxyNode
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import probe.LatencyProber

/**
 * Runs task over nodes one after another, each node in a test core of its own that is stopped
 * afterwards, and returns the results in node order. Cancellation stops the core in hand, which
 * ends the probe's connection.
 */
@OptIn(InternalCoroutinesApi::class)
suspend fun <R> V2RayTestTask(repository: LatencyProber, nodes: List<ProxyNode>, task: ProbeTask<R>): List<R> {
    val job = currentCoroutineContext().job
    val results = ArrayList<R>(nodes.size)
    for (node in nodes) {
        job.ensureActive()
        var core: LatencyProber.TestCore? = null
        // onCancelling fires as soon as cancellation begins, and invokeImmediately runs it at once
        // if the job is already cancelling; core stays null until start returns, so an early
        // cancel stops nothing.
        val onCancel = job.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { core?.stop() }
        val result = try {
            val started = repository.start(node)
            core = started
            task.probe(node, started)
        } catch (e: Exception) {
            // catch also receives CancellationException; ensureActive rethrows it when the job is
            // cancelled, so cancellation ends the loop instead of becoming a failed result.
            job.ensureActive()
            task.failed(node, e)
        } finally {
            onCancel.dispose()
            core?.stop()
        }
        task.publish(node, result)
        results.add(result)
    }
    return results
}
