package D1;

// Compat type: R8 name for kotlin.jvm.functions.Function0 (invoke = a). Its names invoke, a and run each default to
// the next, so an implementer defines any one. Chain of aliases: a_2 <- functions.Fn0 <- functions.Function0 <- D1.Function0.
public interface a_2 extends kotlin.jvm.functions.Function0 {
    @Override
    default Object invoke() {
        return run();
    }

    default Object run() {
        return a();
    }

    /**
     * In kotlin.jvm.functions.Function0 invoke is abstract, so an implementer must define it; here
     * a class that overrides none of invoke, run and a still compiles, and a call then recurses
     * until the stack overflows.
     */
    default Object a() {
        return invoke();
    }
}
