package functions;

// Compat type: invented name for kotlin.jvm.functions.Function0 (implemented with run); see D1.a_2.
public interface Function0 extends Fn0, core.FunctionBase {
}
