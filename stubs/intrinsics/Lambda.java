package intrinsics;

// Compat class: invented name for kotlin.jvm.internal.Lambda; see E1.Lambda.
public abstract class Lambda extends E1.Lambda {
    protected Lambda(int arity) {
        super(arity);
    }
}
