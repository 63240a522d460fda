package app.layout;

import app.arrays.NodeList;
import app.chain.Link;
import app.node.Node;

// Stand-in: Compose's internal DelegatableNode helpers (addLayoutNodeChildren, pop, requireLayoutNode).
public final class NodeChain {
    private NodeChain() {
    }

    /** Adds the head node of each child layout node of node's layout node, last child first. */
    public static void addChildren(NodeList list, Node node) {
        LayoutNode layoutNode = node.layoutNode;
        // With no layout node this adds nothing, where Compose's helper requires an attached node
        // and throws.
        if (layoutNode == null) {
            return;
        }
        for (int i = layoutNode.children.size() - 1; i >= 0; i--) {
            Link nodes = layoutNode.children.get(i).nodes;
            if (nodes != null && nodes.head != null) {
                list.add(nodes.head);
            }
        }
    }

    public static Node popOrNull(NodeList list) {
        if (list == null || !list.isNotEmpty()) {
            return null;
        }
        return (Node) list.removeAt(list.size - 1);
    }

    public static LayoutNode requireLayoutNode(Object node) {
        LayoutNode layoutNode = ((Node) node).layoutNode;
        if (layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return layoutNode;
    }
}
