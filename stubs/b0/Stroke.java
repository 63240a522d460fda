package b0;

// Compat class: androidx.compose.ui.graphics.drawscope.Stroke through its $default constructor (width, cap, mask); holds the real Stroke.
public final class Stroke {
    public final androidx.compose.ui.graphics.drawscope.Stroke stroke;

    public Stroke(float width, int cap, int mask) {
        this.stroke = bridges.GraphicsBridgesKt.stroke(width, (mask & 4) != 0 ? 0 : cap);
    }
}
