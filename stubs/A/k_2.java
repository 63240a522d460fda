/*
 * Static helpers only; l updates the remembered value before calling apply.
 */
package A;

// Compat class: R8 hash outline; each member folds one field into a data-class hashCode as (acc + v.hashCode()) * mul.
public class k_2 {
    public static int c(int acc, int mul, String value) {
        return (acc + value.hashCode()) * mul;
    }

    public static int d(int acc, int mul, boolean value) {
        return (acc + Boolean.hashCode(value)) * mul;
    }

    /** Outline of Updater.set(hash, setter)'s body: remember the compound key hash and apply it to the node. */
    @SuppressWarnings("unchecked")
    public static void l(int remembered, G.p_2 composer, int applied, kotlin.jvm.functions.Function2 setter) {
        composer.updateRememberedValue(remembered);
        composer.apply(applied, setter);
    }
}
