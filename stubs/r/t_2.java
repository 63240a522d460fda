package r;

// Compat type: a MeasurePolicy (here from columnMeasurePolicy) as the first commit declares it; bridges.MeasurePolicyRef implements it.
public interface t_2 extends androidx.compose.ui.layout.MeasurePolicy {
}
