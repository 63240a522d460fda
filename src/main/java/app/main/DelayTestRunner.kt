/*
 * Runs a latency probe over a batch of nodes on the IO dispatcher and, whatever the outcome,
 * clears the view model's delay-test loading flag at the end. DelayTestRunner wraps that suspend
 * call so it can be started as a coroutine body through invoke.
 */
package app.main

import app.latency.ProbeBatchTask
import app.latency.V2RayTestTask
import app.subscription.SubscriptionStore
import app.vpn.ProxyNode
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runDelayTests(
    viewModel: MainViewModel,
    nodes: List<ProxyNode>
) {
    val repository = viewModel.repository
    val _testLoading = viewModel._testLoading

    try {
        val url = SubscriptionStore.settings.value.delayUrl
        val task = ProbeBatchTask(nodes, repository, testUrl = url) { /* ignore */ }
        withContext(Dispatchers.IO) {
            V2RayTestTask(repository, nodes, task)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the enclosing coroutine stops normally instead of reaching
        // the generic handler below, which would mark every node's delay as -1.
        throw e
    } catch (e: Exception) {
        viewModel.showMessage("延迟测试失败：${e.message}")
        // 失败时把这批节点的延迟记为 -1
        SubscriptionStore.INSTANCE.saveDelays(nodes.associate { it.toUri() to -1L })
    } finally {
        // This runs on success, failure and cancellation alike, so the loading indicator cannot
        // stay on after the batch ends.
        _testLoading.value = false
    }
}

/** runDelayTests as the coroutine body SpeedActions launches. */
class DelayTestRunner(
    private val viewModel: MainViewModel,
    private val nodes: List<ProxyNode>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : D1.e_2 {
    /**
     * Ignores scope and starts the runDelayTests body directly on the caller's thread with the
     * given continuation. It returns either the body's result or the suspension marker, as the
     * coroutine intrinsics define.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { runDelayTests(viewModel, nodes) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
