/*
 * Holds the main screen's state. It re-exposes persisted flows from SubscriptionStore and VPN
 * state from StateStore, and keeps its own flows for fetch status, delay-test loading, speed-test
 * progress and one pending message. The init block initialises the store with the application and
 * may start a subscription fetch. Delay and speed runs live in separate top-level functions, which
 * write back into the internal _testLoading and _speedRun flows and call showMessage.
 */
package app.main

import android.app.Application
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.subscription.FetchSubscriptionAction
import app.subscription.Settings
import app.subscription.SubscriptionStore
import app.vpn.ConnectionState
import app.vpn.ProxyNode
import app.vpn.StateStore
import app.vpn.VpnUiState
import com.jisu.proxy.core.ProxyVpnService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import probe.LatencyProber

/** 主界面 ViewModel：订阅更新、节点切换、测速状态与提示消息。 */
class MainViewModel(
    app: Application,
) : AndroidViewModel(app) {

    // The VPN connection state is read directly from StateStore.
    val connectionState: StateFlow<VpnUiState> = StateStore.state

    // Persisted state is exposed from SubscriptionStore's flows.
    val nodes           = SubscriptionStore.nodes
    val selectedNode    = SubscriptionStore.selectedKey
    val delays          = SubscriptionStore.delays
    val speeds          = SubscriptionStore.speeds
    val settings        = SubscriptionStore.settings
    val lastSubUpdateAtMs = SubscriptionStore.subUpdated

    // UI-only state: subscription fetch status, test runs and messages.
    private val _status = MutableStateFlow<Status>(Status.IDLE)
    val status: StateFlow<Status> = _status

    /** 是否正在测延迟 */
    @JvmField internal val _testLoading = MutableStateFlow(false)
    val testLoading: StateFlow<Boolean> = _testLoading

    /** 一键测速运行状态 */
    internal val _speedRun = MutableStateFlow(SpeedRun())
    val speedRun: StateFlow<SpeedRun> = _speedRun

    /** 待显示的提示消息 */
    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message

    /**
     * Holds the most recently launched speed-test job so that stopSpeedTest can cancel it.
     */
    private var speedJob: Job? = null

    /**
     * A single prober instance, handed to both the delay runner and the speed runner through this
     * internal field.
     */
    internal val repository = LatencyProber(app)
    init {
        SubscriptionStore.init(app)
        
        // 距上次更新超过 12 小时或尚无订阅内容时刷新订阅
        val now = System.currentTimeMillis()
        val lastUpdate = lastSubUpdateAtMs.value
        val elapsedMs = now - lastUpdate
        
        // Whether a subscription body has ever been stored. It decides whether a fetch is needed
        // and also whether that fetch is silent, so a first run with no body reports its outcome.
        val hasBody = SubscriptionStore.prefs.contains("sub_body")
        // 43,200,000 ms is 12 hours. For example, a last update 13 hours ago gives an elapsed time
        // of 46,800,000 ms, which passes this check.
        if (elapsedMs > 43_200_000L || !hasBody) {
            refreshSubscription(silent = hasBody)
        }
    }

    /** 拉取订阅；url 为空时使用设置中的订阅地址 */
    fun refreshSubscription(url: String? = null, silent: Boolean = false) {
        // Status is set to UPDATING synchronously, before the launch, so a second call made while
        // a fetch is pending returns here instead of starting another fetch.
        if (_status.value == Status.UPDATING) return
        _status.value = Status.UPDATING
        viewModelScope.launch {
            try {
                val targetUrl = url ?: SubscriptionStore.settings.value.subUrl
                // The fetch runs on the IO dispatcher and returns the node count that goes into
                // DONE and into the message.
                val count = withContext(Dispatchers.IO) { FetchSubscriptionAction(targetUrl) }
                _status.value = Status.DONE(count)
                if (!silent) showMessage("订阅已更新：$count 个节点")
            } catch (e: Exception) {
                // A failure keeps its message in the ERROR status and falls back to a fixed
                // network-error text when the exception has no message.
                _status.value = Status.ERROR(e.message ?: "网络错误")
                if (!silent) showMessage("订阅更新失败：${e.message ?: "网络错误"}")
            }
        }
    }

    /** 开始网址测速：每个节点依次测 seconds 秒，结果随到随显示 */
    fun startSpeedTest(url: String, seconds: Int = settings.value.testSeconds) {
        val list = nodes.value
        // Resets progress for the snapshot list taken above, recording the node count and the
        // start time. Later changes to the node list do not affect this run.
        _speedRun.value = SpeedRun(true, url, list.size, 0, seconds, System.currentTimeMillis(), 0L, emptyList())
        speedJob = viewModelScope.launch { runSpeedTests(this@MainViewModel, list, url, seconds) }
    }

    /** 停止测速；已得到的结果保留（runSpeedTests 处理取消） */
    fun stopSpeedTest() {
        // Cancelling the job lets runSpeedTests mark the run finished and save any partial
        // results.
        speedJob?.cancel()
        speedJob = null
    }

    /** 仅选择节点（已连接时重启 VPN 切换） */
    fun switchNode(node: ProxyNode) {
        // The comparison happens before selecting, so reselecting the current node only repeats
        // the store call and triggers no restart or message.
        val changed = SubscriptionStore.selectedKey.value != node.toUri()
        SubscriptionStore.selectNode(node.toUri())
        if (!changed) return
        // The VPN restarts only while it is connected. When disconnected, the selection changes
        // without any message.
        if (StateStore.state.value.status == ConnectionState.CONNECTED) {
            ProxyVpnService.restartVpn(getApplication<Application>())
            showMessage("已切换到 ${node.label()}")
        }
    }

    fun showMessage(msg: String?) { _message.value = msg }

    companion object {
        @JvmStatic
        fun saveSettings(s: Settings) {
            // The in-memory flow is updated first so collectors see the new settings at once. Then
            // every field is written to preferences in a single edit.
            SubscriptionStore.settings.value = s
            SubscriptionStore.prefs.edit {
                putString("sub_url", s.subUrl)
                putString("tun_mode", s.tunMode)
                putBoolean("bypass_lan", s.bypassLan)
                putBoolean("block_quic", s.blockQuic)
                putString("dns", s.dns)
                putInt("test_seconds", s.testSeconds)
                putString("delay_url", s.delayUrl)
            }
        }

        /** The default-argument form Java calls: mask bit 1 drops url, bit 2 drops silent. */
        @JvmStatic
        fun refreshSubscription(vm: MainViewModel, url: String?, silent: Boolean, mask: Int) =
            vm.refreshSubscription(if (mask and 1 != 0) null else url, mask and 2 == 0 && silent)
    }
}
