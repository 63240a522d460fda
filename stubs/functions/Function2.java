package functions;

// Compat type: invented name for kotlin.jvm.functions.Function2; see D1.e_2.
public interface Function2 extends D1.e_2 {
}
