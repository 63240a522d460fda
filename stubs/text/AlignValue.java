package text;

// Compat class: invented name for the boxed androidx.compose.ui.text.style.TextAlign (value 6 = End); D.E_2 unwraps it.
public final class AlignValue {
    public final int value;

    public AlignValue(int value) {
        this.value = value;
    }
}
