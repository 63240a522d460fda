package node;

// Compat class: invented name for the ComposeUiNode setters' type (see o0.h_2).
public final class NodeSetter extends o0.h_2 {
    NodeSetter(kotlin.jvm.functions.Function2 setter) {
        super(setter);
    }
}
