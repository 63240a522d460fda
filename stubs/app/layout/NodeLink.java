package app.layout;

import app.node.Node;

// Stand-in: the tail node of a node chain (Compose's internal TailModifierNode).
public class NodeLink extends Node {
}
