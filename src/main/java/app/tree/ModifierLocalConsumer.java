/*
 * Modifier node interface that reads modifier-local values by searching upward. It walks parent
 * links from its own node, then each ancestor layout node from its tail, and returns the value
 * from the nearest node whose fallback provider matches the key. By default a consumer provides
 * nothing, through the empty provider.
 */
package app.tree;

import app.functions.DefaultValueProvider;

import app.chain.Link;

import app.arrays.NodeList;

import app.node.Node;

import app.links.ServiceControl;

import app.ui.support.ComposeUtils;

import app.layout.DelegatingNode;
import app.layout.LayoutNode;
import app.layout.NodeChain;
import app.layout.NodeLink;
import app.layout.ObserverModifierNode;

public interface ModifierLocalConsumer extends ModifierNode, ObserverModifierNode {
    @Override
    default Object findLocalValue(ModifierLocalKey key) {
        // Lookup is allowed only from an attached node; an unattached one raises an error.
        Node node = ((Node) this).rootNode;
        boolean attached = node.attached;
        if (!attached) {
            ComposeUtils.throwIllegalArgument("ModifierLocal accessed from an unattached node");
            throw null;
        }
        if (!attached) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        // The search starts at the parent, so a node never reads a value it provides itself.
        Node node2 = node.parent;
        LayoutNode layoutNode = NodeChain.requireLayoutNode(this);
        while (layoutNode != null) {
            // When the head node's aggregateKindSet lacks bit 32, this layout node's chain is
            // skipped without scanning.
            if ((((Node) layoutNode.nodes.head).aggregateKindSet & 32) != 0) {
                for (; node2 != null; node2 = node2.parent) {
                    if ((node2.kindSet & 32) != 0) {
                        Node node3 = node2;
                        NodeList nodeList = null;
                        while (node3 != null) {
                            if (node3 instanceof ModifierLocalConsumer) {
                                ModifierLocalConsumer modifierLocalConsumer = (ModifierLocalConsumer) node3;
                                // The nearest matching provider wins, and farther ancestors are
                                // never consulted.
                                if (modifierLocalConsumer.getFallback().matches(key)) {
                                    return modifierLocalConsumer.getFallback().resolve(key);
                                }
                            } else if ((node3.kindSet & 32) != 0 && (node3 instanceof DelegatingNode)) {
                                Node node4 = ((DelegatingNode) node3).delegate;
                                int size = 0;
                                while (node4 != null) {
                                    if ((node4.kindSet & 32) != 0) {
                                        size++;
                                        if (size == 1) {
                                            node3 = node4;
                                        } else {
                                            if (nodeList == null) {
                                                nodeList = new NodeList(new Node[16]);
                                            }
                                            if (node3 != null) {
                                                nodeList.add(node3);
                                                node3 = null;
                                            }
                                            nodeList.add(node4);
                                        }
                                    }
                                    node4 = node4.child;
                                }
                                if (size == 1) {
                                    continue;
                                }
                            }
                            node3 = NodeChain.popOrNull(nodeList);
                        }
                    }
                }
            }
            layoutNode = layoutNode.parent();
            if (layoutNode != null) {
                Link nodes = layoutNode.nodes;
                if (nodes != null) {
                    // Moves to the ancestor's last chain node, so the walk continues upward
                    // through it.
                    node2 = (NodeLink) nodes.tail;
                    continue;
                }
            }
            // At the root, layoutNode is null, so node2 is cleared and the loop ends.
            node2 = null;
        }
        // no ancestor provides the key: use its default value
        return ((DefaultValueProvider) key.token).invoke();
    }

    /**
     * The default provider matches no key, so a consumer supplies values only if it overrides
     * this.
     */
    default ServiceControl getFallback() {
        return EmptyLocalProvider.EMPTY;
    }
}
