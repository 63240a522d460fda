package layoutcore;

// Compat type: a MeasurePolicy (here from columnMeasurePolicy) as the first commit declares it; bridges.MeasurePolicyRef implements it.
public interface ColumnPolicy extends androidx.compose.ui.layout.MeasurePolicy {
}
