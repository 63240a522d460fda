// Stand-ins: R8 names for the semantics internals the scroll-capture walk reads (SemanticsNode,
// SemanticsConfiguration, SemanticsProperties/Actions keys, ScrollAxisRange); internal in compose-ui.
package v0

import androidx.compose.ui.layout.LayoutCoordinates

/** SemanticsNode: g = children, c = the coordinator for bounds, d = the unmerged configuration. */
class o_2(@JvmField val d: Config) {
    /**
     * Always empty whatever the flags, unlike SemanticsNode, which returns its child nodes, so a
     * walk never gets below this node.
     */
    fun g(includeReplaced: Boolean, includeFake: Boolean, includeDeactivated: Boolean): List<o_2> = emptyList()
    fun c(): Coordinator? = null
}

/** SemanticsConfiguration; d = its property map. */
class Config {
    @JvmField
    val d: MutableMap<Any, Any?> = LinkedHashMap()
}

/** NodeCoordinator as the walk sees it; S0 = isTransparent. */
abstract class Coordinator : LayoutCoordinates {
    abstract fun S0(): Boolean
}

/** SemanticsProperties keys: m = InvisibleToUser, i = Disabled, p = VerticalScrollAxisRange. */
object s_2 {
    @JvmField val m = Any()
    @JvmField val i = Any()
    @JvmField val p = Any()
}

/** SemanticsActions keys: e = ScrollBy. */
object i_2 {
    @JvmField val e = Any()
}

/** ScrollAxisRange; b = maxValue. */
class h_2(@JvmField val a: D1.a_2, @JvmField val b: D1.a_2)
