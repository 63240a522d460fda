package intrinsics;

// Compat class: invented name for kotlin.jvm.internal.Intrinsics; hands on to it through E1.Intrinsics.
public final class Checks extends E1.Intrinsics {
    private Checks() {
    }
}
