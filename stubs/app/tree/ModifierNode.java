package app.tree;

// Stand-in: Compose's ModifierLocalReadScope (reads a modifier local's current value).
public interface ModifierNode {
    Object findLocalValue(ModifierLocalKey key);
}
