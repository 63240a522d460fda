/*
 * Keeps modifier-local bookkeeping for an owner and queues one deferred invalidation callback on
 * that owner. collectMatchingNodes walks the subtree of an attached node's root depth first. It
 * gathers the marker-backed consumers that read a given key and skips everything below a node
 * whose own fallback provides that key. scheduleInvalidation adds the callback to the owner's
 * pending list at most once while the scheduled flag is set.
 */
package app.tree;

import app.common.NodeCategory;

import app.arrays.NodeList;

import app.node.Node;

import app.layout.DelegatingNode;
import app.layout.LayoutNode;
import app.layout.ModifierLocalNode;
import app.layout.NodeChain;

import app.owner.SchedulerOwner;

import app.modifier.ModifierLocalMarker;

import app.ui.support.ComposeUtils;

import java.util.HashSet;

public final class InvalidationScheduler {
    public final NodeList ancestorSets;
    public final NodeList consumers;
    public final NodeList keyedPending;
    public final NodeList modifierNodes = new NodeList(new ModifierLocalNode[16]);
    public final SchedulerOwner owner;
    public boolean scheduled;

    public InvalidationScheduler(SchedulerOwner owner) {
        this.owner = owner;
        ModifierLocalKey[] keyArr = new ModifierLocalKey[16];
        this.keyedPending = new NodeList(keyArr);
        this.ancestorSets = new NodeList(new LayoutNode[16]);
        this.consumers = new NodeList(new ModifierLocalKey[16]);
    }

    /**
     * Adds to out every ModifierLocalNode whose element is a ModifierLocalMarker and whose
     * readKeys contain key; since out is a set, a node reached twice is stored once.
     */
    public static void collectMatchingNodes(Node node, ModifierLocalKey key, HashSet out) {
        Node node2 = node.rootNode;
        if (!node2.attached) {
            ComposeUtils.throwIllegalStateError("visitSubtreeIf called on an unattached node");
            throw null;
        }
        NodeList nodeList = new NodeList(new Node[16]);
        Node node3 = node2.child;
        // When there is no child node to start from, the root's children are pushed instead.
        if (node3 == null) {
            NodeChain.addChildren(nodeList, node2);
        } else {
            nodeList.add(node3);
        }
        outer:
        while (nodeList.isNotEmpty()) {
            Node current = (Node) nodeList.removeAt(nodeList.size - 1);
            // Only nodes whose aggregateKindSet has bit 32 are scanned along their child chain;
            // the children of the other nodes are still pushed below.
            if ((current.aggregateKindSet & 32) != 0) {
                for (Node node4 = current; node4 != null; node4 = node4.child) {
                    if ((node4.kindSet & 32) != 0) {
                        Node node5 = node4;
                        NodeList nodeList2 = null;
                        while (node5 != null) {
                            if (node5 instanceof ModifierLocalConsumer) {
                                ModifierLocalConsumer modifierLocalConsumer = (ModifierLocalConsumer) node5;
                                if ((modifierLocalConsumer instanceof ModifierLocalNode) && (((ModifierLocalNode) modifierLocalConsumer).element instanceof ModifierLocalMarker) && ((ModifierLocalNode) modifierLocalConsumer).readKeys.contains(key)) {
                                    out.add(modifierLocalConsumer);
                                }
                                // a node that provides the key itself hides its subtree
                                if (modifierLocalConsumer.getFallback().matches(key)) {
                                    // Continuing the outer loop also skips addChildren, so nothing
                                    // below this node is visited.
                                    continue outer;
                                }
                            } else if ((node5.kindSet & 32) != 0 && (node5 instanceof DelegatingNode)) {
                                // A delegating node is expanded into its delegates that have bit
                                // 32. A single one is examined in place, and several are pushed
                                // onto a second stack that is created only then.
                                Node node6 = ((DelegatingNode) node5).delegate;
                                int size = 0;
                                while (node6 != null) {
                                    if ((node6.kindSet & 32) != 0) {
                                        size++;
                                        if (size == 1) {
                                            node5 = node6;
                                        } else {
                                            if (nodeList2 == null) {
                                                nodeList2 = new NodeList(new Node[16]);
                                            }
                                            if (node5 != null) {
                                                nodeList2.add(node5);
                                                node5 = null;
                                            }
                                            nodeList2.add(node6);
                                        }
                                    }
                                    node6 = node6.child;
                                }
                                if (size == 1) {
                                    continue;
                                }
                            }
                            node5 = NodeChain.popOrNull(nodeList2);
                        }
                    }
                }
            }
            // Children are pushed after scanning, and the last pushed is popped first, which gives
            // depth-first order.
            NodeChain.addChildren(nodeList, current);
        }
    }

    public final void scheduleInvalidation() {
        if (this.scheduled) {
            return;
        }
        // The flag is set before enqueueing, so repeated calls while it is set do nothing.
        this.scheduled = true;
        // The callback wraps this scheduler; if the owner's list already holds an equal entry, it
        // is not added again.
        NodeCategory nodeCategory = new NodeCategory(22, this);
        NodeList nodeList = this.owner.pendingCallbacks;
        if (nodeList.contains(nodeCategory)) {
            return;
        }
        nodeList.add(nodeCategory);
    }
}
