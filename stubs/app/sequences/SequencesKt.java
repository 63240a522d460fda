package app.sequences;

import java.util.Iterator;

// Compat class: invented name for kotlin.sequences.SequencesKt (asSequence); hands on to it.
public final class SequencesKt {
    private SequencesKt() {
    }

    public static Sequence asSequence(Iterator iterator) {
        return new SequenceBase(kotlin.sequences.SequencesKt.asSequence(iterator));
    }
}
