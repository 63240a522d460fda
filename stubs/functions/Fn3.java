package functions;

// Compat type: invented name for kotlin.jvm.functions.Function3; see D1.f.
public interface Fn3 extends D1.f {
}
