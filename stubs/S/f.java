package S;

import androidx.compose.ui.Alignment;

// Compat class: R8 name for androidx.compose.ui.Alignment.Vertical; holds a real one and aligns as it does.
public class f implements Alignment.Vertical {
    public final Alignment.Vertical real;

    public f(Alignment.Vertical real) {
        this.real = real;
    }

    /** The real alignment behind a value of this type, any other value as it is. */
    public static Object unwrap(Object alignment) {
        return alignment instanceof f ? ((f) alignment).real : alignment;
    }

    @Override
    public int align(int size, int space) {
        return real.align(size, space);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f && ((f) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
