package m0;

// Compat type: a MeasurePolicy (here from maybeCachedBoxMeasurePolicy) as the first commit declares it; bridges.MeasurePolicyRef implements it.
public interface D_2 extends androidx.compose.ui.layout.MeasurePolicy {
}
