package node;

// Compat class: invented name for ComposeUiNode.Constructor's type (see o0.i_2).
public final class NodeFactory extends o0.i_2 {
    NodeFactory(kotlin.jvm.functions.Function0 factory) {
        super(factory);
    }
}
