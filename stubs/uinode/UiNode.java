package uinode;

import androidx.compose.ui.node.ComposeUiNode;

// Compat class: invented holder of ComposeUiNode.Companion; the code reads it only to start class initialisation.
public final class UiNode {
    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;

    private UiNode() {
    }
}
