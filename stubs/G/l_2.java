package G;

// Compat class: R8 name for androidx.compose.runtime.Composer.Companion; a is the empty-slot marker as p_2.I() reads it.
public final class l_2 {
    public static final Y_2 a = new Y_2();

    private l_2() {
    }
}
