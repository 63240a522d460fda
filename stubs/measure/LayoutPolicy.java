package measure;

// Compat type: a MeasurePolicy (here from maybeCachedBoxMeasurePolicy) as the first commit declares it; bridges.MeasurePolicyRef implements it.
public interface LayoutPolicy extends androidx.compose.ui.layout.MeasurePolicy {
}
