package D1;

// Compat type: R8-package name for kotlin.jvm.functions.Function0; the most derived alias, see D1.a_2.
public interface Function0 extends functions.Function0 {
}
