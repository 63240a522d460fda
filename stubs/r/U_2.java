package r;

// Compat type: a MeasurePolicy (here from rowMeasurePolicy) as the first commit declares it; bridges.MeasurePolicyRef implements it.
public interface U_2 extends androidx.compose.ui.layout.MeasurePolicy {
}
