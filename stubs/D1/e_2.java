package D1;

// Compat type: R8 name for kotlin.jvm.functions.Function2 (invoke = g); invoke and g default to each other. Chain of
// aliases: e_2 <- functions.Function2 <- app.functions.Function2 <- D1.Function2.
public interface e_2 extends kotlin.jvm.functions.Function2 {
    @Override
    default Object invoke(Object p1, Object p2) {
        return g(p1, p2);
    }

    /**
     * In kotlin.jvm.functions.Function2 invoke is abstract; here a class that overrides neither
     * invoke nor g compiles, and a call recurses until the stack overflows.
     */
    default Object g(Object p1, Object p2) {
        return invoke(p1, p2);
    }
}
