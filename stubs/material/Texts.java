package material;

// Compat class: invented name for androidx.compose.material3.TextKt.Text; text = Text(String, ...), as Labels.text.
public final class Texts extends Labels {
    private Texts() {
    }
}
