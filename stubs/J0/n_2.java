package J0;

// Compat class: R8 name for androidx.compose.ui.unit.TextUnitType; a = equals-impl0.
public final class n_2 {
    private n_2() {
    }

    public static boolean a(long type, long other) {
        return type == other;
    }
}
