package core;

// Compat type: invented name for kotlin.Function, the common base of the function types.
public interface FunctionBase extends kotlin.Function {
}
