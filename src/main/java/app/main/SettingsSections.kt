/*
 * Each section composable wraps its Compose states with ObservedState.of, builds that section's
 * card body object and runs it in the current column through RunCardBody. No section draws
 * anything itself; layout and behaviour belong to the card bodies.
 */
package app.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.links.RunCardBody
import runtime.ObservedState

// The settings screen's four sections: each shows the card body written for it.

/** "订阅地址": the subscription URL field, its update status, reset and 保存并更新. */
@Composable
fun ColumnScope.CoreSettingsSection(
    urlInput: State<String>,
    viewModel: MainViewModel,
    settings: State<*>,
    status: State<*>,
    lastUpdated: State<*>,
    nodes: State<*>
) {
    // States are passed in the order the card body's constructor takes them; viewModel goes
    // through unwrapped.
    RunCardBody(
        ProxyStatusCard(
            ObservedState.of(urlInput), viewModel, ObservedState.of(settings), ObservedState.of(status),
            ObservedState.of(lastUpdated), ObservedState.of(nodes)
        )
    )
}

/** "连接方式": tunnel mode, bypass LAN, block QUIC and the DNS field. */
@Composable
fun ColumnScope.RoutingSettingsSection(viewModel: MainViewModel, settings: State<*>, dnsInput: State<String>, vpnState: State<*>) {
    // settings, dnsInput and vpnState are each wrapped separately, so the card reads three
    // independent sources.
    RunCardBody(ConnectionModeCard(viewModel, ObservedState.of(settings), ObservedState.of(dnsInput), ObservedState.of(vpnState)))
}

/** "测速": test duration and the delay-test URL field. */
@Composable
fun ColumnScope.SubscriptionSettingsSection(delayUrlInput: State<String>, viewModel: MainViewModel, settings: State<*>) {
    RunCardBody(SpeedCardContent(ObservedState.of(delayUrlInput), viewModel, ObservedState.of(settings)))
}

/** "关于": app version, core version and tunnel. */
@Composable
fun ColumnScope.AboutSection(coreVersion: String) {
    RunCardBody(NodeInfoContent(1, coreVersion))
}
