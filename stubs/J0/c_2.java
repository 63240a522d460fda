package J0;

// Compat class: R8 name for DensityImpl, i.e. Density(density, fontScale); hands on to DensityKt.Density.
public class c_2 extends b_2 {
    public c_2(float density, float fontScale) {
        super(androidx.compose.ui.unit.DensityKt.Density(density, fontScale));
    }
}
