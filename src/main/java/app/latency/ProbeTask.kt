package app.latency

import app.vpn.ProxyNode
import probe.LatencyProber

/** One kind of node test that V2RayTestTask runs, node by node, each through a core of its own. */
abstract class ProbeTask<R> {
    /** The node's result, measured through its started core. */
    abstract suspend fun probe(node: ProxyNode, core: LatencyProber.TestCore): R

    /** The node's result when its core or its probe failed. */
    abstract fun failed(node: ProxyNode, error: Throwable): R

    /** Called with each node's result as it comes. */
    abstract fun publish(node: ProxyNode, result: R)
}
