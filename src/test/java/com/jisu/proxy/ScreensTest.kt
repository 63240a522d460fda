/*
 * Drives MainActivity in Compose under Robolectric against a real HTTP server on loopback that
 * serves a base64 subscription of two links. A RuleChain starts the server and writes its URL into
 * the app's prefs before the compose rule launches the activity. It also clears process-wide
 * singletons so each test loads fresh. Tests wait for the view model's first fetch, then click
 * through home, node list, URL speed test and settings, checking shown text, toasts, stored prefs
 * and the server's hit count.
 */
package com.jisu.proxy

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModelProvider
import app.main.MainViewModel
import app.main.Status
import app.subscription.SubscriptionStore
import com.jisu.proxy.ui.MainActivity
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger

/** The screens through MainActivity, with the subscription served on loopback. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp") // the whole home screen fits
class ScreensTest {
    /**
     * Listed first, so it is the node shown on the home screen before any choice is made.
     */
    private val relayLink = "vless://11111111-2222-3333-4444-555555555555@127.0.0.1:1443?security=tls#Relay%2003"
    /**
     * Shown as Hong Kong 01 and placed in the 香港 group by the region rules.
     */
    private val hkLink = "trojan://secret@127.0.0.1:2443#%F0%9F%87%AD%F0%9F%87%B0%20Hong%20Kong%2001"
    /**
     * Counts requests to /sub; AtomicInteger because the server handles them on its own threads.
     */
    private val hits = AtomicInteger()
    private lateinit var server: HttpServer

    // Runs before the activity starts: serves the subscription and points sub_url at it.
    private val subscription = object : ExternalResource() {
        override fun before() {
            val body = Base64.getEncoder().encode("$relayLink\n$hkLink\n".toByteArray())
            // Port 0 lets the OS pick a free port, which is read back from server.address.
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            server.createContext("/sub") { ex ->
                hits.incrementAndGet()
                // The declared length is the encoded size, so the body is sent in full rather than
                // chunked.
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            server.start()
            // The store and the view-model factory are process-wide: make them load this test's app.
            SubscriptionStore.prefs = null
            // Clears the private cached factory by reflection so the view model is created for
            // this test's application, not one from an earlier test.
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
            // commit, unlike apply, writes before returning, so the URL is in place before the
            // activity reads it.
            prefs().edit().putString("sub_url", "http://127.0.0.1:${server.address.port}/sub").commit()
        }

        // Stops at once, without waiting for exchanges to finish.
        override fun after() = server.stop(0)
    }

    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * outerRule runs the subscription's before first, so the server is up when the compose rule
     * launches the activity.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(subscription).around(compose)

    private fun prefs(): SharedPreferences =
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("jisu", 0)

    private fun vm(): MainViewModel = compose.activity.viewModel.value

    private fun shown(vararg texts: String) = texts.forEach { compose.onNodeWithText(it).assertIsDisplayed() }

    /**
     * Waits up to ten seconds for the first subscription fetch to reach DONE.
     */
    private fun waitForFirstFetch() = compose.waitUntil(10_000) { vm().status.value is Status.DONE }

    @Test
    fun startShowsHomeScreenAndToastsTheFetchMessageOnce() {
        compose.waitUntil(10_000) { ShadowToast.shownToastCount() > 0 }
        compose.waitForIdle()
        // Exactly one request and one toast are expected: the fetch message must not show twice,
        // and the view model's message is cleared once shown.
        assertEquals(1, hits.get())
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("订阅已更新：2 个节点", ShadowToast.getTextOfLatestToast())
        assertNull(vm().message.value)
        // Relay 03, first in the subscription, is the current node. The subscription line shows
        // the host and the node count.
        shown("极速代理", "设置", "点击连接", "未连接", "当前节点", "Relay 03", "↓ 下载", "↑ 上传", "本次流量", "订阅", "127.0.0.1 · 2 个节点")
    }

    @Test
    fun nodeListGroupsByRegionAndStoresTheClickedNode() {
        waitForFirstFetch()
        compose.onNodeWithText("当前节点").performClick()
        shown("节点列表", "2 个节点", "Hong Kong 01", "Relay 03")
        // Hong Kong comes second in the subscription but its group goes before OTHER (其他).
        val hk = compose.onAllNodesWithText("香港", useUnmergedTree = true)[0].getUnclippedBoundsInRoot().top
        val other = compose.onAllNodesWithText("其他", useUnmergedTree = true)[0].getUnclippedBoundsInRoot().top
        // Compares top edges in root coordinates; the failure message carries both values.
        assertTrue("$hk < $other", hk < other)
        compose.onNodeWithText("Hong Kong 01").performClick()
        compose.waitForIdle()
        // The stored selection is the node's full raw link.
        assertEquals(hkLink, prefs().getString("selected", null))
    }

    @Test
    fun urlSpeedTestPanelShowsPresetsAndNoRecordYet() {
        waitForFirstFetch()
        compose.onNodeWithText("当前节点").performClick()
        compose.onNodeWithText("网址测速").performClick()
        // The hint counts the subscription's two nodes.
        shown("Google", "YouTube", "GitHub", "Netflix", "10MB 文件", "将逐个通过 2 个节点访问该网址 · 每个下载 5 秒")
        compose.onNodeWithText("记录").performClick()
        // With no earlier run, the record button only shows a toast.
        compose.waitUntil(5_000) { ShadowToast.getTextOfLatestToast() == "还没有测速记录" }
    }

    @Test
    fun settingsSaveToPrefsRefreshAndGoBack() {
        waitForFirstFetch()
        compose.onNodeWithText("设置").performClick()
        val bypassLan = compose.onAllNodes(isToggleable())[0] // the first switch, beside 绕过局域网
        bypassLan.assertIsOn().performClick()
        bypassLan.assertIsOff()
        compose.onNodeWithText("Xray TUN").performClick()
        compose.waitForIdle()
        // Both settings reach prefs as soon as they change, before save is pressed.
        assertFalse(prefs().getBoolean("bypass_lan", true))
        assertEquals("xray", prefs().getString("tun_mode", null))
        compose.onNodeWithText("保存并更新").performClick()
        // Saving refetches the subscription, which the second hit confirms.
        compose.waitUntil(10_000) { hits.get() == 2 }
        compose.onNodeWithText("返回").performClick()
        shown("极速代理", "点击连接")
    }
}
