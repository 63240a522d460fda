package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

// Compat class: R8 name for androidx.compose.foundation.layout.Arrangement.Horizontal; holds a real one and arranges as it does.
public class b_2 implements Arrangement.Horizontal {
    public final Arrangement.Horizontal real;

    public b_2(Arrangement.Horizontal real) {
        this.real = real;
    }

    /** The real arrangement behind a value of this type, any other value as it is. */
    public static Object unwrap(Object arrangement) {
        return arrangement instanceof b_2 ? ((b_2) arrangement).real : arrangement;
    }

    @Override
    public void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        real.arrange(density, totalSize, sizes, layoutDirection, outPositions);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && ((b_2) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
