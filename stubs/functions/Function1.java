package functions;

// Compat type: invented name for kotlin.jvm.functions.Function1; see D1.c_2.
public interface Function1 extends Fn1, core.FunctionBase {
}
