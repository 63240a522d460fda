package D1;

// Compat type: R8-package name for kotlin.jvm.functions.Function3; the most derived alias, see D1.f.
public interface Function3 extends functions.Fn3 {
}
