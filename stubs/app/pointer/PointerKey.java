package app.pointer;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.TraversableNode;

// Stand-in: Compose's internal ScrollableContainerNode (a traversable node that may ask to delay presses).
public class PointerKey extends Modifier.Node implements TraversableNode {
    public static final Object key = new Object();
    public boolean delayed;

    public PointerKey(boolean delayed) {
        this.delayed = delayed;
    }

    @Override
    public Object getTraverseKey() {
        return key;
    }
}
