package app.layout;

import app.chain.Link;
import java.util.ArrayList;
import java.util.List;

// Stand-in: Compose's internal LayoutNode (its node chain, parent and children).
public class LayoutNode {
    public Link nodes;
    public LayoutNode parentNode;
    public final List<LayoutNode> children = new ArrayList<>();

    public LayoutNode parent() {
        return parentNode;
    }
}
