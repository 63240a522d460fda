/*
 * Exercises the subscription fetch, the 12-hour refresh rule, node switching, and the settings,
 * delays and speeds kept in the jisu preferences. Each test runs a loopback HttpServer on /sub
 * that counts hits and records the User-Agent. The test changes the server's status code and body
 * between calls. Because SubscriptionStore keeps its state in fields shared across tests, setUp
 * and tearDown clear them, and a new MainViewModel or init then reads the preferences again.
 * waitFor idles the main looper while fetches finish on other threads.
 */
package com.jisu.proxy

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.main.MainViewModel
import app.main.Status
import app.subscription.Settings
import app.subscription.SpeedResult
import app.subscription.SubscriptionStore
import app.vpn.ConnectionState
import app.vpn.StateStore
import app.vpn.VpnUiState
import com.jisu.proxy.core.ProxyVpnService
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger

/** The subscription, node choice and settings through MainViewModel and SubscriptionStore as the app creates them. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val prefs get() = app.getSharedPreferences("jisu", 0)
    private lateinit var server: HttpServer
    private val hits = AtomicInteger()
    @Volatile private var code = 200
    @Volatile private var body = ""
    @Volatile private var userAgent: String? = null

    /**
     * A vmess link is Base64 of a JSON object. This exact string is what the selection assertions
     * compare against.
     */
    private val vmess = "vmess://" + Base64.getEncoder().encodeToString(
        """{"v":"2","ps":"HK 香港 01","add":"127.0.0.1","port":"10443","id":"a3482e88","aid":"0","net":"ws","path":"/ws","tls":"tls"}""".toByteArray())
    private val trojan = "trojan://secret@127.0.0.1:10446?sni=t.test#Singapore%2001"
    /**
     * Four links, one per protocol, joined by newlines. The tests expect the parsed nodes in this
     * same order.
     */
    private val links = listOf(
        vmess,
        "vless://b831381d@127.0.0.1:10444?type=grpc&serviceName=g&security=reality&pbk=k#JP%20Tokyo",
        "ss://YWVzLTI1Ni1nY206cGFzcw@127.0.0.1:10445#Russia",
        trojan,
    ).joinToString("\n")

    @Before
    fun setUp() {
        // Port 0 takes any free port. The real one is read from server.address when sub_url is
        // built.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/sub") { ex ->
            hits.incrementAndGet()
            userAgent = ex.requestHeaders.getFirst("User-Agent")
            val bytes = body.toByteArray()
            // A length of -1 tells HttpServer there is no body, while 0 would mean chunked. An
            // empty body must therefore use -1.
            ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        forgetStore()
        prefs.edit().putString("sub_url", "http://127.0.0.1:${server.address.port}/sub").commit()
    }

    @After
    fun tearDown() {
        server.stop(0)
        forgetStore()
        // Resets the shared connection state so a later test does not start from this one's.
        StateStore.updateState(VpnUiState(null, null, null, 0L, null, 511))
    }

    /** SubscriptionStore is process-wide: forget other tests' state so init loads this test's prefs. */
    private fun forgetStore() {
        SubscriptionStore.prefs = null
        SubscriptionStore.nodes.value = emptyList()
        SubscriptionStore.selectedKey.value = null
        SubscriptionStore.delays.value = emptyMap()
        SubscriptionStore.speeds.value = emptyMap()
    }

    /**
     * Polls for up to 10 s, idling the main looper each round so posted updates run. The final
     * assertTrue checks once more, so a timeout fails the test instead of returning quietly.
     */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(cond())
    }

    @Test
    fun subscriptionUpdateParsesFourNodesAndKeepsThemOnErrors() {
        // Uses URL-safe Base64 without padding. The next assertion shows the text contains - or _,
        // so the DONE(4) below proves that alphabet is decoded.
        body = Base64.getUrlEncoder().withoutPadding().encodeToString(links.toByteArray())
        val served = body
        assertTrue(served.contains('_') || served.contains('-'))
        // No stored body: creating the view model fetches at once and says so.
        val vm = MainViewModel(app)
        waitFor { vm.status.value != Status.UPDATING }
        assertEquals(Status.DONE(4), vm.status.value)
        assertEquals("订阅已更新：4 个节点", vm.message.value)
        assertEquals("v2rayNG/2.3.11", userAgent)
        val nodes = vm.nodes.value
        assertEquals(listOf("vmess", "vless", "shadowsocks", "trojan"), nodes.map { it.protocol })
        // With nothing selected before, the first node, the vmess link, becomes the stored
        // selection.
        assertEquals(vmess, prefs.getString("selected", null))
        assertEquals(body, prefs.getString("sub_body", null))
        // Kept to show below that failed fetches do not move the update time.
        val updated = prefs.getLong("sub_updated", 0)
        assertEquals(updated, vm.lastSubUpdateAtMs.value)

        // An empty 200 body parses to no nodes, which is reported as an error rather than an empty
        // list.
        body = ""
        vm.refreshSubscription()
        waitFor { vm.status.value != Status.UPDATING }
        assertEquals(Status.ERROR("订阅内容中没有可识别的节点"), vm.status.value)
        assertEquals("订阅更新失败：订阅内容中没有可识别的节点", vm.message.value)
        // A 500 fails even with a valid body. The nodes, sub_body and sub_updated from the first
        // fetch all stay unchanged.
        code = 500
        body = trojan
        vm.refreshSubscription()
        waitFor { vm.status.value != Status.UPDATING }
        assertEquals(Status.ERROR("HTTP 500"), vm.status.value)
        assertEquals("订阅更新失败：HTTP 500", vm.message.value)
        assertEquals(nodes, vm.nodes.value)
        assertEquals(updated, prefs.getLong("sub_updated", 0))
        assertEquals(served, prefs.getString("sub_body", null))
    }

    @Test
    fun refreshesOnlyWhenOlderThan12HoursAndOneFetchAtATime() {
        // Any fetch would return all four links, so the node count (1 or 4) shows whether one ran.
        body = links
        val hour = 3_600_000L
        // Stored 11 hours ago, under the 12-hour limit. Creating the view model therefore loads
        // the stored body without fetching: status IDLE, zero hits, one node.
        prefs.edit().putString("sub_body", trojan).putString("selected", trojan)
            .putLong("sub_updated", System.currentTimeMillis() - 11 * hour).commit()
        val fresh = MainViewModel(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Status.IDLE, fresh.status.value)
        assertEquals(0, hits.get())
        assertEquals(listOf(trojan), fresh.nodes.value.map { it.toUri() })

        SubscriptionStore.prefs = null
        // 13 hours old, over the limit, so the next view model fetches as it starts.
        prefs.edit().putLong("sub_updated", System.currentTimeMillis() - 13 * hour).commit()
        val stale = MainViewModel(app)
        stale.refreshSubscription() // dropped: the start fetch is still running
        waitFor { stale.status.value != Status.UPDATING }
        assertEquals(Status.DONE(4), stale.status.value)
        // One hit despite the extra refreshSubscription call shows the second request was dropped.
        assertEquals(1, hits.get())
        assertNull(stale.message.value) // a timed refresh with a stored body stays quiet
        assertEquals(trojan, stale.selectedNode.value) // still present, so kept
    }

    @Test
    fun switchNodeStoresAndRestartsOnlyWhenConnected() {
        // A fresh stored body, so the view model loads four nodes without fetching.
        prefs.edit().putString("sub_body", links).putLong("sub_updated", System.currentTimeMillis()).commit()
        val vm = MainViewModel(app)
        val nodes = vm.nodes.value
        val started = shadowOf(app)
        // While not connected, switching only stores the choice: no service intent and no message.
        vm.switchNode(nodes[1])
        assertEquals(nodes[1].toUri(), prefs.getString("selected", null))
        assertNull(started.nextStartedService)
        assertNull(vm.message.value)

        // Marks the VPN connected on nodes[1], keyed by the node's URI, which is the same form
        // stored under selected.
        StateStore.updateState(VpnUiState(ConnectionState.CONNECTED, nodes[1].toUri(), "JP Tokyo", 1L, null, 0))
        vm.switchNode(nodes[1]) // the selected node again: nothing happens
        assertNull(started.nextStartedService)
        assertNull(vm.message.value)
        // A different node while connected is stored and sends ACTION_START. The message uses the
        // node's label, percent-decoded from the link's fragment: Singapore%2001 becomes Singapore
        // 01.
        vm.switchNode(nodes[3])
        assertEquals(ProxyVpnService.ACTION_START, started.nextStartedService.action)
        assertEquals("已切换到 Singapore 01", vm.message.value)
        assertEquals(trojan, prefs.getString("selected", null))
    }

    @Test
    fun settingsDelaysAndSpeedsReloadAndBadJsonLeavesTheRest() {
        // selected names a link that is not among the nodes, to check the fallback below.
        prefs.edit().putString("sub_body", links).putString("selected", "gone://x").commit()
        SubscriptionStore.init(app)
        val changed = Settings("http://127.0.0.1:1/s", "xray", false, false, "9.9.9.9", 8, "http://127.0.0.1:1/204")
        MainViewModel.saveSettings(changed)
        SubscriptionStore.INSTANCE.saveDelays(mapOf("a" to 120L, "b" to -2L))
        SubscriptionStore.saveSpeeds(listOf(SpeedResult("a", 80, 2.5, null), SpeedResult("b", -1, 0.0, "超时")))
        val speeds = mapOf("a" to SpeedResult("a", 80, 2.5, null), "b" to SpeedResult("b", -1, 0.0, "超时"))

        // Overwrites the in-memory values with defaults that differ from the saved ones, then
        // calls init again. Each assertion that follows can only pass from what init read from the
        // preferences.
        fun reload() {
            SubscriptionStore.prefs = null
            SubscriptionStore.settings.value = Settings("", "", true, true, "", 0, "")
            SubscriptionStore.delays.value = emptyMap()
            SubscriptionStore.speeds.value = emptyMap()
            SubscriptionStore.init(app)
            assertEquals(changed, SubscriptionStore.settings.value)
        }
        reload()
        assertEquals(mapOf("a" to 120L), SubscriptionStore.delays.value) // -2 (testing) is dropped
        assertEquals(speeds, SubscriptionStore.speeds.value)
        // A stored selection naming no node falls back to the first node in memory only.
        assertEquals(vmess, SubscriptionStore.selectedKey.value)
        assertEquals("gone://x", prefs.getString("selected", null))

        // Corrupt delays JSON gives empty delays, while speeds, stored under their own key, still
        // load.
        prefs.edit().putString("delays", "{bad").commit()
        reload()
        assertEquals(emptyMap<String, Long>(), SubscriptionStore.delays.value)
        assertEquals(speeds, SubscriptionStore.speeds.value)
        // Valid delays, but speeds stored as an array of a number: delays read as a=5 and speeds
        // come back empty.
        prefs.edit().putString("delays", """{"a":5}""").putString("speeds", "[1]").commit()
        reload()
        assertEquals(mapOf("a" to 5L), SubscriptionStore.delays.value)
        assertEquals(emptyMap<String, SpeedResult>(), SubscriptionStore.speeds.value)
    }
}
