package app.sequences;

import java.util.Iterator;

// Compat class: the sequence object app.sequences.SequencesKt returns; hands iteration on to the real kotlin sequence.
public final class SequenceBase implements Sequence {
    private final kotlin.sequences.Sequence delegate;

    public SequenceBase(kotlin.sequences.Sequence delegate) {
        this.delegate = delegate;
    }

    @Override
    public Iterator iterator() {
        return delegate.iterator();
    }
}
