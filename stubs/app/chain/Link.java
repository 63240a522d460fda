package app.chain;

import app.node.Node;

// Stand-in: Compose's internal NodeChain (head and tail of a layout node's modifier nodes).
public class Link {
    public Node head;
    public Node tail;
}
