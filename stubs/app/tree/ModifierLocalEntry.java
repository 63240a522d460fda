package app.tree;

// Stand-in: Compose's ModifierLocalProvider (one key and the value it provides).
public interface ModifierLocalEntry {
    ModifierLocalKey getKey();

    Object getValue();
}
