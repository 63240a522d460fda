package r1;

// Compat class: R8 name for kotlin.collections.AbstractCollection; extends it.
public abstract class f extends kotlin.collections.AbstractCollection {
    protected f() {
    }
}
