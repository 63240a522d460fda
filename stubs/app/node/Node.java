package app.node;

import app.layout.LayoutNode;

// Stand-in: Compose's internal Modifier.Node (one node of a layout node's modifier chain).
public class Node {
    public Node rootNode = this;
    public boolean attached;
    public Node parent;
    public Node child;
    public int kindSet;
    public int aggregateKindSet;
    public LayoutNode layoutNode;
}
