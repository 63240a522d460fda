package layout;

// Compat type: a MeasurePolicy (here from rowMeasurePolicy) as the first commit declares it; bridges.MeasurePolicyRef implements it.
public interface RowPolicy extends androidx.compose.ui.layout.MeasurePolicy {
}
