package Z;

import androidx.compose.ui.graphics.ColorKt;

// Compat class: R8 name for the boxed androidx.compose.ui.graphics.Color; field a is the packed value.
public final class t_2 {
    public static final long c = ColorKt.Color(0xFFFFFFFFL);

    public final long a;

    public t_2(long value) {
        this.a = value;
    }

    public static long b(float alpha, long color) {
        return bridges.GraphicsBridgesKt.copyAlpha(alpha, color);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof t_2 && ((t_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
