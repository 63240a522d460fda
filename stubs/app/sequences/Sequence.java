package app.sequences;

// Compat type: invented name for kotlin.sequences.Sequence.
public interface Sequence extends kotlin.sequences.Sequence {
}
