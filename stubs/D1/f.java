package D1;

// Compat type: R8 name for kotlin.jvm.functions.Function3 (invoke = f); invoke and f default to each other. Chain of
// aliases: f <- functions.Fn3 <- D1.Function3.
public interface f extends kotlin.jvm.functions.Function3 {
    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return f(p1, p2, p3);
    }

    /**
     * In kotlin.jvm.functions.Function3 invoke is abstract; here a class that overrides neither
     * invoke nor f compiles, and a call recurses until the stack overflows.
     */
    default Object f(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }
}
