package D1;

// Compat type: R8-package name for kotlin.jvm.functions.Function1; the most derived alias, see D1.c_2.
public interface Function1 extends functions.Function1 {
}
