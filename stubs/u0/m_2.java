package u0;

// Stand-in: R8 name for ScrollCaptureCandidate (node, depth, viewport bounds, coordinates).
public final class m_2 {
    public final Object node;
    public final int depth;
    public final androidx.compose.ui.unit.IntRect viewportBoundsInWindow;
    public final Object coordinates;

    public m_2(Object node, int depth, androidx.compose.ui.unit.IntRect viewportBoundsInWindow, Object coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }
}
