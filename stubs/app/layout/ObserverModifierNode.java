package app.layout;

// Stand-in: marker for a node of a modifier chain (Compose's DelegatableNode).
public interface ObserverModifierNode {
}
