package N1;

// Compat class: R8 name for kotlin.NoWhenBranchMatchedException; extends it.
public final class t_2 extends kotlin.NoWhenBranchMatchedException {
    public t_2() {
        super();
    }
}
