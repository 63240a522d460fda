package probe

import android.app.Application
import app.core.CoreCallbackHandler
import app.subscription.Settings
import app.subscription.SubscriptionStore
import app.vpn.CoreEnvInitializer
import app.vpn.ProxyNode
import app.vpn.XrayConfigBuilder
import java.net.InetAddress
import java.net.ServerSocket
import libv2ray.CoreController
import libv2ray.Libv2ray
import org.json.JSONObject

/** Starts test cores: a node's own Xray config with its socks inbound on a free loopback port. */
class LatencyProber(private val app: Application) {

    /** A started test core and the loopback port of its socks inbound. */
    class TestCore(val controller: CoreController, val socksPort: Int) {
        fun stop() {
            runCatching { controller.stopLoop() }
        }
    }

    fun start(node: ProxyNode): TestCore {
        CoreEnvInitializer.instance.initialize(app)
        val settings = SubscriptionStore.settings.value as Settings
        val dns = settings.dns.split(',', ' ', ';').map { it.trim() }.filter { it.isNotEmpty() }
            .ifEmpty { listOf("1.1.1.1") }
        val config = JSONObject(XrayConfigBuilder.buildConfig(node, false, dns, false, false))
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val inbounds = config.getJSONArray("inbounds")
        for (i in 0 until inbounds.length()) {
            val inbound = inbounds.getJSONObject(i)
            if (inbound.optString("protocol") == "socks") inbound.put("port", port)
        }
        val controller = Libv2ray.newCoreController(CoreCallbackHandler("LatencyProber", 0))
        try {
            controller.startLoop(config.toString(), 0)
        } catch (e: Exception) {
            runCatching { controller.stopLoop() }
            throw e
        }
        return TestCore(controller, port)
    }
}
