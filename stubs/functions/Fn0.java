package functions;

// Compat type: invented name for kotlin.jvm.functions.Function0; see D1.a_2.
public interface Fn0 extends D1.a_2 {
}
