/*
 * Runs the app once under Robolectric and prints what a user would see: the home screen after the
 * first subscription fetch, then the screen after connecting and after disconnecting. The
 * subscription rule serves a file on loopback and writes its URL into the app's preferences. The
 * compose rule then launches MainActivity. Robolectric records startService calls without running
 * the service. The test therefore takes each intent the activity sent and delivers it to one
 * ProxyVpnService controller, then waits on StateStore for the state that intent should reach.
 */
package com.jisu.proxy

import android.app.Activity
import android.app.Application
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.main.Status
import app.subscription.SubscriptionStore
import app.vpn.ConnectionState
import app.vpn.StateStore
import com.jisu.proxy.core.ProxyVpnService
import com.jisu.proxy.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.SubscriptionServer
import java.nio.file.Paths

/**
 * The start command (README "Start"): runs the app in Robolectric against the stand-in subscription
 * server, prints the home screen, then connects and disconnects through MainActivity and ProxyVpnService.
 * Not a test (its name does not end in Test); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp", shadows = [ShadowVpnBuilder::class])
class StartApp {
    // Before launch: serve stubs/server/subscription.txt on loopback and point the app's URLs at it.
    private val subscription = object : ExternalResource() {
        override fun before() {
            val url = SubscriptionServer.start(Paths.get("stubs/server/subscription.txt"))
            println("subscription server: $url")
            // Must run before the launch, so that SubscriptionStore rereads sub_url and delay_url
            // on its next init instead of keeping values from earlier in the process.
            SubscriptionStore.prefs = null
            // Resets the AndroidViewModelFactory singleton through reflection, so the factory is
            // built again for this run's Application instead of one cached earlier.
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
            // commit() writes synchronously, so the URLs are in place before the activity starts.
            // The delay URL points at the same server, so latency probes hit it too.
            ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("jisu", 0).edit()
                .putString("sub_url", url).putString("delay_url", url).commit()
        }
    }

    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A RuleChain starts the outer rule first, so the server and preferences are ready before
     * MainActivity launches.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(subscription).around(compose)

    /**
     * Waits for Compose to settle, then walks each root's unmerged semantics tree depth-first. It
     * prints every Text and EditableText value indented by two spaces. Nodes without text print
     * nothing but are still descended.
     */
    private fun printScreen() {
        compose.waitForIdle()
        println("screen:")
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  " + it.text) }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { println("  " + it.text) }
            node.children.forEach(::walk)
        }
        // useUnmergedTree keeps each text in its own node. isRoot matches every compose root, so a
        // dialog's contents are printed too.
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
    }

    private fun awaitState(state: ConnectionState) {
        // ERROR also ends the wait, so a failed connect fails the assertion below at once, printed
        // with its error message, instead of after the 15 s timeout.
        compose.waitUntil(15_000) { StateStore.state.value.status.let { it == state || it == ConnectionState.ERROR } }
        val now = StateStore.state.value
        println("state: ${now.status} ${now.nodeName ?: ""} ${now.error ?: ""}".trimEnd())
        assertEquals(state, now.status)
    }

    @Test
    fun start() {
        // Waits until the first subscription fetch is DONE and at least one toast has been shown,
        // so the latest toast can be printed next.
        compose.waitUntil(15_000) { compose.activity.viewModel.value.status.value is Status.DONE && ShadowToast.shownToastCount() > 0 }
        printScreen()
        println("toast: " + ShadowToast.getTextOfLatestToast())

        println("tap: connect")
        // The connect button is found by its text 点击连接, so a change to that label breaks this
        // lookup.
        compose.onNodeWithText("点击连接").performClick()
        compose.waitForIdle()
        val activity = shadowOf(compose.activity)
        // Connecting first asks for VPN consent through startActivityForResult. Robolectric only
        // records that request, so the test answers RESULT_OK itself, and only then does the
        // activity send the start intent.
        val consent = activity.nextStartedActivityForResult.intent
        println("VPN consent asked; answered RESULT_OK")
        activity.receiveResult(consent, Activity.RESULT_OK, null)
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val start = app.nextStartedService
        println("service intent: ${start.action}")
        // The recorded intent is delivered to a ProxyVpnService built here. The controller is kept
        // so the stop intent reaches the same instance.
        val service = Robolectric.buildService(ProxyVpnService::class.java, start).create().startCommand(0, 0)
        awaitState(ConnectionState.CONNECTED)
        printScreen()

        println("tap: disconnect")
        // When connected, the same button shows 已连接, and tapping it sends the stop intent.
        compose.onNodeWithText("已连接").performClick()
        compose.waitForIdle()
        val stop = app.nextStartedService
        println("service intent: ${stop.action}")
        // startId 1 follows the start's 0, as a second delivery to a running service would.
        service.withIntent(stop).startCommand(0, 1)
        awaitState(ConnectionState.IDLE)
        printScreen()
    }
}
