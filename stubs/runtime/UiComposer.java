package runtime;

// Compat class: invented name for the composer wrapper; the one class G.p_2.wrap creates, so every cast passes.
public class UiComposer extends Composer {
    public UiComposer(androidx.compose.runtime.Composer delegate) {
        super(delegate);
    }
}
