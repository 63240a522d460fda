package r;

// Compat class: R8 name for Arrangement.spacedBy(dp) (the SpacedAligned arrangement); the real one is in real.
public final class g_2 extends b_2 {
    public g_2(float space) {
        super(bridges.LayoutBridgesKt.spacedBy(space));
    }
}
