package D1;

// Compat type: R8-package name for kotlin.jvm.functions.Function2; the most derived alias, see D1.e_2.
public interface Function2 extends app.functions.Function2 {
}
