package app.layout;

import app.node.Node;

// Stand-in: Compose's DelegatingNode with its first delegate (delegates are linked through child).
public class DelegatingNode extends Node {
    public Node delegate;
}
