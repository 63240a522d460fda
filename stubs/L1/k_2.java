package L1;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

// Compat class: R8 name for kotlin.sequences.SequencesKt (Y = firstOrNull, Z = generateSequence(seed, next),
// a0 = mapNotNull); hands on to it.
public final class k_2 {
    private k_2() {
    }

    public static Object Y(Sequence sequence) {
        return SequencesKt.firstOrNull(sequence);
    }

    public static Sequence Z(Object seed, Function1 next) {
        return SequencesKt.generateSequence(seed, next);
    }

    public static Sequence a0(Sequence sequence, Function1 transform) {
        return SequencesKt.mapNotNull(sequence, transform);
    }
}
