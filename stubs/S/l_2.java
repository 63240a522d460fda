package S;

// Compat class: R8 name for androidx.compose.ui.Modifier.Companion (the empty modifier); see ui.EmptyModifier.
public final class l_2 extends ui.EmptyModifier {
    public static final l_2 a = new l_2();

    private l_2() {
    }
}
