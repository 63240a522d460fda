/*
 * Runs a timed, sequential probe over the nodes on the IO dispatcher. Each result is appended to
 * the view model's speed-run state as it arrives, and the run is ended on success, cancellation or
 * error. On success, the task's returned speeds are the ones saved.
 */
package app.main

import app.latency.ProbeSequenceTask
import app.latency.V2RayTestTask
import app.subscription.SubscriptionStore
import app.vpn.ProxyNode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runSpeedTests(
    viewModel: MainViewModel,
    nodes: List<ProxyNode>,
    subUrl: String,
    testSeconds: Int
) {
    val repository = viewModel.repository
    val _speedRun = viewModel._speedRun
    // 每得到一个结果就追加到当前测速状态
    val probeTask = ProbeSequenceTask(nodes, repository, { result ->
        viewModel._speedRun.value = viewModel._speedRun.value.copy(done = viewModel._speedRun.value.done + 1, results = viewModel._speedRun.value.results + result)
    }, subUrl, testSeconds)

    try {
        val speeds = withContext(Dispatchers.IO) {
            V2RayTestTask(repository, nodes, probeTask)
        }
        SubscriptionStore.saveSpeeds(speeds)
        _speedRun.value = _speedRun.value.copy(running = false, finishedAt = System.currentTimeMillis())
    } catch (e: CancellationException) {
        _speedRun.value = _speedRun.value.copy(running = false, finishedAt = System.currentTimeMillis())
        // A cancelled run still stops and saves the results collected so far, unless none arrived
        // yet.
        if (_speedRun.value.results.isNotEmpty()) {
            SubscriptionStore.saveSpeeds(_speedRun.value.results)
        }
    } catch (e: Exception) {
        // Other failures end the run without saving anything and show the error message.
        _speedRun.value = _speedRun.value.copy(running = false, finishedAt = System.currentTimeMillis())
        viewModel.showMessage("测速失败：${e.message}")
    }
}
