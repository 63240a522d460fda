package runtime;

// Compat class: invented name for the composer wrapper (G.p_2); carries the invented member names.
public class Composer extends G.p_2 {
    protected Composer(androidx.compose.runtime.Composer delegate) {
        super(delegate);
    }
}
