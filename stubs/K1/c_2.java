package K1;

// Compat type: R8 name for kotlin.reflect.KProperty0 (a property reference used as a value provider).
public interface c_2 extends kotlin.reflect.KProperty0 {
}
