/*
 * Drives ProxyVpnService end to end under Robolectric. It covers connecting and disconnecting from
 * MainActivity, switching nodes in both TUN modes, start failures, traffic and latency publishing,
 * the delay test and the URL speed test. A loopback HttpServer answers /delay with 204 and /bytes
 * with a scripted sequence. setUp resets every process-wide store and stores three nodes with a
 * current update time, so view models and the service load them without fetching. Services run by
 * delivering intents to a ServiceController, and every wait polls StateStore.
 */
package com.jisu.proxy

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.content.Intent
import android.net.TrafficStats
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.main.MainViewModel
import app.main.NodeComparator
import app.main.SpeedActions
import app.subscription.SubscriptionStore
import app.vpn.ConnectionState
import app.vpn.SpeedFormatter
import app.vpn.StateStore
import app.vpn.VpnUiState
import app.vpn.XrayConfigBuilder
import com.jisu.proxy.core.ProxyVpnService
import com.jisu.proxy.ui.MainActivity
import com.sun.net.httpserver.HttpServer
import com.v2ray.ang.service.TProxyService
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import platform.SortAdapter
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ServerSocket
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

/** Per-UID byte counters the test moves (Robolectric's give -1, which the monitor reads as 0). */
@Implements(TrafficStats::class)
class CountingTrafficStats {
    companion object {
        /**
         * Written by the test and read by the service's traffic monitor. Both are cumulative
         * totals, so tests add to them rather than set per-tick amounts.
         */
        @Volatile var tx = 0L
        @Volatile var rx = 0L

        /**
         * The uid is ignored, so every UID, the app's included, reports the same totals.
         */
        @JvmStatic @Implementation
        fun getUidTxBytes(uid: Int): Long = tx

        @JvmStatic @Implementation
        fun getUidRxBytes(uid: Int): Long = rx
    }
}

/** Connect and disconnect, traffic, delay test and URL speed test on the stand-in core. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class, CountingTrafficStats::class])
class VpnTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val prefs get() = app.getSharedPreferences("jisu", 0)
    private lateinit var server: HttpServer
    private val delayHits = AtomicInteger()
    private val byteHits = AtomicInteger()
    /**
     * The running controller, if any, so tearDown can stop a service that a failed test left
     * running.
     */
    private var service: ServiceController<ProxyVpnService>? = null
    /**
     * Three nodes whose labels come from the fragment; for example, Alpha%2001 gives Alpha 01.
     */
    private val links = listOf(
        "trojan://pw@a.example:443?sni=a.example#Alpha%2001",
        "vless://11111111-2222-3333-4444-555555555555@b.example:443?security=tls#Beta%2002",
        "ss://YWVzLTI1Ni1nY206cGFzcw@c.example:8388#Gamma%2003",
    )

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Counts each probe and answers 204 with no body (-1), so tests can tell that probes
        // arrived.
        server.createContext("/delay") { ex ->
            delayHits.incrementAndGet()
            ex.sendResponseHeaders(204, -1)
            ex.close()
        }
        // Speed test: 1st request 500, 2nd a slow trickle, 3rd 2 MB at once, later ones trickle for 10 s.
        server.createContext("/bytes") { ex ->
            val n = byteHits.incrementAndGet()
            // The first request gets HTTP 500, so the first node's speed result is an error.
            if (n == 1) {
                ex.sendResponseHeaders(500, -1)
            } else {
                // A length of 0 means chunked, so bytes reach the client as they are written.
                ex.sendResponseHeaders(200, 0)
                // runCatching absorbs the write failure when the client stops reading early, so
                // the exchange is still closed below.
                runCatching {
                    ex.responseBody.use { out ->
                        if (n == 3) out.write(ByteArray(2 shl 20))
                        // Request 2 trickles 4 KiB every 100 ms for 0.8 s, about 40 KiB/s. Later
                        // requests trickle for 10 s.
                        val end = System.currentTimeMillis() + if (n == 2) 800 else 10_000
                        while (n != 3 && System.currentTimeMillis() < end) {
                            out.write(ByteArray(4096))
                            out.flush()
                            Thread.sleep(100)
                        }
                    }
                }
            }
            ex.close()
        }
        // Each exchange gets its own thread. Otherwise a 10 s trickle would hold back the delay
        // probes and other requests.
        server.executor = java.util.concurrent.Executors.newCachedThreadPool()
        server.start()
        SubscriptionStore.prefs = null
        SubscriptionStore.nodes.value = emptyList()
        SubscriptionStore.selectedKey.value = null
        SubscriptionStore.delays.value = emptyMap()
        SubscriptionStore.speeds.value = emptyMap()
        StateStore.updateState(VpnUiState(null, null, null, 0L, null, 511))
        // Drops the cached AndroidViewModelFactory so it is built again for this test's
        // Application.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        ShadowVpnBuilder.reset()
        TProxyService.running = false
        CountingTrafficStats.tx = 0
        CountingTrafficStats.rx = 0
        // A current sub_updated plus a stored body means the three nodes are read without any
        // fetch.
        prefs.edit().putString("sub_url", url("/sub")).putString("delay_url", url("/delay"))
            .putString("sub_body", links.joinToString("\n")).putLong("sub_updated", System.currentTimeMillis()).commit()
    }

    @After
    fun tearDown() {
        // Stops a service a failed test left running, before the server goes away.
        service?.let { stop(it) }
        server.stop(0)
        SubscriptionStore.prefs = null
        StateStore.updateState(VpnUiState(null, null, null, 0L, null, 511))
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    /**
     * The failure message carries the current state, so a timeout shows where the connection
     * stuck.
     */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("${StateStore.state.value}", cond())
    }

    private val state get() = StateStore.state.value

    /**
     * startId 0 marks the first delivery. The controller is recorded in service for cleanup.
     */
    private fun startService(intent: Intent = Intent(app, ProxyVpnService::class.java).setAction(ProxyVpnService.ACTION_START)) =
        Robolectric.buildService(ProxyVpnService::class.java, intent).create().startCommand(0, 0).also { service = it }

    /**
     * Sends ACTION_STOP to the same service instance and waits for IDLE. It then clears service so
     * tearDown does not stop it twice.
     */
    private fun stop(controller: ServiceController<ProxyVpnService>) {
        controller.withIntent(Intent(app, ProxyVpnService::class.java).setAction(ProxyVpnService.ACTION_STOP)).startCommand(0, 1)
        waitFor { state.status == ConnectionState.IDLE }
        service = null
    }

    @Test
    fun connectAndDisconnectThroughMainActivityAndTheService() {
        // Created, started and resumed, so toggleConnection runs as it would from the button.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        // The test expects the state to stay CONNECTING until this latch is counted down, and only
        // then waits for CONNECTED.
        ShadowVpnBuilder.gate = CountDownLatch(1)
        activity.toggleConnection()
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(consent) // VPN consent is asked first
        // No service intent before consent: the start waits for the RESULT_OK.
        assertNull(shadowOf(app).nextStartedService)
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        val start = shadowOf(app).nextStartedService
        assertEquals(ProxyVpnService.ACTION_START, start.action)
        // Loads the store so the test can read the first node, the one the service is expected to
        // connect.
        SubscriptionStore.init(app)
        val node = SubscriptionStore.nodes.value[0]
        val controller = startService(start)
        waitFor { state.status == ConnectionState.CONNECTING }
        assertEquals("Alpha 01", state.nodeName)
        assertEquals(node.label(), state.nodeName)
        ShadowVpnBuilder.gate!!.countDown()
        waitFor { state.status == ConnectionState.CONNECTED }
        assertEquals(node.toUri(), state.nodeKey)
        assertEquals("Alpha 01", state.nodeName)
        assertTrue(state.startedAt > 0)
        // The VPN as built: TUN address, the non-LAN routes (bypass LAN is on by default), DNS, the app excluded.
        assertEquals(listOf("10.10.14.1/30"), ShadowVpnBuilder.addresses)
        assertEquals(SpeedFormatter.routes, ShadowVpnBuilder.routes)
        assertFalse(ShadowVpnBuilder.routes.contains("0.0.0.0/0"))
        assertEquals(listOf("1.1.1.1", "8.8.8.8"), ShadowVpnBuilder.dnsServers)
        assertEquals(listOf(app.packageName), ShadowVpnBuilder.disallowed)
        // The core serves the socks inbound of the config XrayConfigBuilder makes for the node.
        val svc = controller.get()
        val core = svc.coreController
        assertTrue(core.isRunning)
        // Builds the config for the same node to read the listen address and port of its first
        // inbound.
        val socks = JSONObject(XrayConfigBuilder.buildConfig(node, false, listOf("1.1.1.1", "8.8.8.8"), true, true))
            .getJSONArray("inbounds").getJSONObject(0)
        assertEquals("socks", socks.getString("protocol"))
        val proxy = Proxy(Proxy.Type.SOCKS, InetSocketAddress(socks.getString("listen"), socks.getInt("port")))
        val hits = delayHits.get()
        // A request through that SOCKS proxy reaching /delay shows the core is forwarding traffic.
        assertEquals(204, (URL(url("/delay")).openConnection(proxy) as java.net.HttpURLConnection).responseCode)
        assertTrue(delayHits.get() > hits)
        // hev mode: the tunnel runs from the written yaml on the TUN.
        val tun = ShadowVpnBuilder.tuns.single()
        assertTrue(TProxyService.running)
        assertEquals(tun.fd, TProxyService.tunFd)
        assertTrue(File(TProxyService.configPath).readText().contains("ipv4: 10.10.14.1"))
        waitFor { shadowOf(svc).lastForegroundNotification != null } // shown just after CONNECTED
        val notification = shadowOf(svc).lastForegroundNotification
        assertEquals("Alpha 01", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        // A second toggle while connected sends ACTION_STOP, delivered with startId 1 to the same
        // controller.
        activity.toggleConnection()
        val stopIntent = shadowOf(app).nextStartedService
        assertEquals(ProxyVpnService.ACTION_STOP, stopIntent.action)
        controller.withIntent(stopIntent).startCommand(0, 1)
        waitFor { state.status == ConnectionState.IDLE }
        service = null
        // After the stop, everything is released: the core and tunnel are stopped, tunInterface is
        // cleared, the TUN fd is closed, and the service stopped itself.
        assertFalse(core.isRunning)
        assertFalse(TProxyService.running)
        assertNull(svc.tunInterface)
        assertFalse(tun.fileDescriptor.valid())
        assertTrue(shadowOf(svc).isStoppedBySelf)
    }

    @Test
    fun switchingNodesWhileConnectedEndsConnectedOnEachNewNodeInBothTunModes() {
        // Both TUN modes run in one test. Nulling prefs makes each mode's view model reread
        // tun_mode.
        for (mode in listOf("hev", "xray")) {
            prefs.edit().putString("tun_mode", mode).commit()
            SubscriptionStore.prefs = null
            val vm = MainViewModel(app)
            val nodes = vm.nodes.value
            val controller = startService()
            waitFor { state.status == ConnectionState.CONNECTED }
            // i % 3 picks nodes 1, 2, 0, 1 and so on from the connected node 0, so every switch
            // names a node other than the current one. Each ACTION_START is delivered with a new
            // startId i.
            for (i in 1..20) {
                val node = nodes[i % nodes.size]
                vm.switchNode(node)
                controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, i)
                // Waits for the new node's key, not just CONNECTED, since the state is already
                // CONNECTED on the previous node.
                waitFor { state.status == ConnectionState.CONNECTED && state.nodeKey == node.toUri() }
                assertTrue(controller.get().coreController.isRunning)
            }
            stop(controller)
        }
    }

    @Test
    fun startErrorsEndInErrorWithTheirMessage() {
        // No node.
        prefs.edit().remove("sub_body").commit()
        startService()
        waitFor { state.status == ConnectionState.ERROR }
        assertEquals("没有可用节点，请先更新订阅", state.error)
        assertTrue(ShadowVpnBuilder.addresses.isEmpty())

        // A core failure: its socks port is taken.
        prefs.edit().putString("sub_body", links[1]).commit()
        SubscriptionStore.prefs = null
        StateStore.updateState(VpnUiState(null, null, null, 0L, null, 511))
        // Holding loopback port 10808 makes the core's SOCKS bind fail. The expected message comes
        // from a second bind to the same address, so it matches this JVM's wording.
        ServerSocket(10808, 1, InetAddress.getLoopbackAddress()).use { busy ->
            val expected = runCatching { ServerSocket().use { it.bind(busy.localSocketAddress) } }.exceptionOrNull()!!.message
            val svc = startService().get()
            waitFor { state.status == ConnectionState.ERROR }
            assertEquals(expected, state.error)
            assertEquals("Beta 02", state.nodeName)
            // On failure the core and tunInterface are cleared, and the TUN already built is
            // closed.
            assertNull(svc.coreController)
            assertNull(svc.tunInterface)
            assertFalse(ShadowVpnBuilder.tuns.single().fileDescriptor.valid())
        }
        // The service already ended in ERROR, so tearDown must not send a stop.
        service = null
    }

    @Test
    fun trafficAndLatencyArePublishedWhileConnected() {
        // xray mode with bypass LAN off, and a DNS list mixing addresses with a hostname,
        // separated by a space and a semicolon.
        prefs.edit().putString("tun_mode", "xray").putBoolean("bypass_lan", false)
            .putString("dns", "9.9.9.9 dns.google;8.8.4.4").commit()
        startService()
        waitFor { state.status == ConnectionState.CONNECTED }
        // With bypass LAN off, the only route is the default route.
        assertEquals(listOf("0.0.0.0/0"), ShadowVpnBuilder.routes)
        assertEquals(listOf("9.9.9.9", "8.8.4.4"), ShadowVpnBuilder.dnsServers) // names are not DNS servers
        assertFalse(TProxyService.running) // xray mode: the core reads the TUN itself
        // The first latency probe goes through the core to the delay URL.
        waitFor { state.latencyMs != null }
        assertTrue(state.latencyMs!! > 0)
        assertTrue(delayHits.get() >= 1)

        // The counters are cumulative: 2,000 up plus 6,000 down gives the 8,000-byte session
        // total.
        CountingTrafficStats.tx += 2_000
        CountingTrafficStats.rx += 6_000
        waitFor { state.totalBytes == 8_000L }
        val moved = state
        // Ranges rather than exact values: down lies between half and all of the 6,000 bytes, and
        // up between half and all of the 2,000.
        assertTrue("$moved", moved.downSpeed in 3_000..6_000 && moved.upSpeed in 1_000..2_000)
        // A tick without traffic: speeds fall to zero, the session total stays.
        waitFor { state.downSpeed == 0L }
        assertEquals(0L, state.upSpeed)
        assertEquals(8_000L, state.totalBytes)
        assertEquals(ConnectionState.CONNECTED, state.status)
    }

    @Test
    fun delayTestSavesEveryNodeAndIgnoresASecondTap() {
        val vm = MainViewModel(app)
        val keys = vm.nodes.value.map { it.toUri() }
        val tap = SpeedActions(vm, 1)
        tap.invoke()
        // At once, every node is marked -2, the in-progress value that init drops on reload, and
        // testLoading is true.
        assertEquals(keys.associateWith { -2L }, vm.delays.value)
        assertTrue(vm.testLoading.value)
        tap.invoke() // while running: nothing
        waitFor { !vm.testLoading.value }
        // Three probes for three nodes show the second tap started no extra run.
        assertEquals(3, delayHits.get())
        val delays = vm.delays.value
        assertEquals(keys, delays.keys.toList())
        assertTrue("$delays", delays.values.all { it > 0 })
        // A reload from the preferences returns the same delays, so every result was saved.
        SubscriptionStore.prefs = null
        SubscriptionStore.delays.value = emptyMap()
        SubscriptionStore.init(app)
        assertEquals(delays, SubscriptionStore.delays.value)

        // With no nodes, the tap only sets a message and never turns testLoading on.
        SubscriptionStore.nodes.value = emptyList()
        tap.invoke()
        assertEquals("没有节点", vm.message.value)
        assertFalse(vm.testLoading.value)
    }

    @Test
    fun urlSpeedTestRanksPersistsAndStopKeepsPartialResults() {
        val vm = MainViewModel(app)
        val keys = vm.nodes.value.map { it.toUri() }
        // Request 1 gets 500, request 2 a trickle, and request 3 2 MiB at once, in node order.
        vm.startSpeedTest(url("/bytes"), 1)
        assertTrue(vm.speedRun.value.running)
        waitFor { !vm.speedRun.value.running }
        val run = vm.speedRun.value
        assertEquals(3, run.total)
        assertEquals(3, run.done)
        assertEquals(keys, run.results.map { it.key })
        // Results keep node order, so failed, slow and fast match requests 1, 2 and 3.
        val (failed, slow, fast) = run.results
        assertEquals("HTTP 500", failed.error)
        assertTrue("$run", slow.error == null && fast.error == null && slow.bytesPerSec > 0 && fast.bytesPerSec > slow.bytesPerSec)
        // Ranked as the panel ranks them: measured first, fastest first.
        assertEquals(listOf(fast, slow, failed), run.results.sortedWith(SortAdapter(NodeComparator(1), 3)))
        // speeds_time is written when results are saved, never before the run's start.
        val savedAt = prefs.getLong("speeds_time", 0)
        assertTrue(savedAt >= run.startedAt)
        SubscriptionStore.prefs = null
        SubscriptionStore.speeds.value = emptyMap()
        SubscriptionStore.init(app)
        assertEquals(run.results.associateBy { it.key }, SubscriptionStore.speeds.value)

        // Stopped during the second node: the first node's result is kept and saved.
        vm.startSpeedTest(url("/bytes"), 2)
        // Every request in this run is past the third, so each node gets the 10 s trickle. Stop
        // comes once the first node is done.
        waitFor { vm.speedRun.value.done == 1 }
        vm.stopSpeedTest()
        waitFor { !vm.speedRun.value.running }
        val partial = vm.speedRun.value.results
        assertEquals(listOf(keys[0]), partial.map { it.key })
        assertTrue(partial[0].bytesPerSec > 0)
        assertEquals(partial.associateBy { it.key }, vm.speeds.value)
        // ≥ rather than >, because the second save may fall in the same millisecond.
        assertTrue(prefs.getLong("speeds_time", 0) >= savedAt)
        // The saved speeds hold only the first node's key, so no entries are written for nodes
        // that were not measured.
        assertEquals(listOf(keys[0]), JSONObject(prefs.getString("speeds", null)!!).keys().asSequence().toList())
    }
}
