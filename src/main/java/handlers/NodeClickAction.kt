package handlers

import app.main.MainViewModel
import app.vpn.ProxyNode

/** A node row's click: selects the node (the view model restarts the VPN on it when connected). */
class NodeClickAction(private val model: MainViewModel, private val node: ProxyNode) : D1.Function0 {
    override fun invoke(): Any? {
        model.switchNode(node)
        return Unit
    }
}
