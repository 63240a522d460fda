package functions;

// Compat type: invented name for kotlin.jvm.functions.Function1; see D1.c_2.
public interface Fn1 extends D1.c_2 {
}
