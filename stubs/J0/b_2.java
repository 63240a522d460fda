package J0;

// Compat class: R8 name for androidx.compose.ui.unit.Density; wraps the real density (I = TextUnit.toPx()).
public class b_2 {
    public final androidx.compose.ui.unit.Density density;

    public b_2(androidx.compose.ui.unit.Density density) {
        this.density = density;
    }

    public float I(long textUnit) {
        return bridges.GraphicsBridgesKt.toPx(density, textUnit);
    }
}
