package E1;

// Compat class: R8-package name for kotlin.jvm.internal.Lambda; extends it.
public abstract class Lambda extends kotlin.jvm.internal.Lambda {
    protected Lambda(int arity) {
        super(arity);
    }
}
