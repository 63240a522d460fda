package o0;

import androidx.compose.ui.node.ComposeUiNode;

// Compat class: R8 holder of ComposeUiNode.Companion (c); the code reads it only to start class initialisation.
public final class k_2 {
    public static final ComposeUiNode.Companion c = ComposeUiNode.Companion;

    private k_2() {
    }
}
