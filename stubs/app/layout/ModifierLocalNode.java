package app.layout;

import app.node.Node;
import app.tree.ModifierLocalConsumer;
import java.util.HashSet;

// Stand-in: Compose's internal BackwardsCompatNode (a legacy modifier element and the locals it read).
public class ModifierLocalNode extends Node implements ModifierLocalConsumer {
    public Object element;
    public final HashSet<Object> readKeys = new HashSet<>();
}
