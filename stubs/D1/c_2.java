package D1;

// Compat type: R8 name for kotlin.jvm.functions.Function1 (invoke = h); invoke and h default to each other, so an
// implementer defines either. Chain of aliases: c_2 <- functions.Fn1 <- functions.Function1 <- D1.Function1.
public interface c_2 extends kotlin.jvm.functions.Function1 {
    @Override
    default Object invoke(Object p1) {
        return h(p1);
    }

    /**
     * In kotlin.jvm.functions.Function1 invoke is abstract; here a class that overrides neither
     * invoke nor h compiles, and a call recurses until the stack overflows.
     */
    default Object h(Object p1) {
        return invoke(p1);
    }
}
