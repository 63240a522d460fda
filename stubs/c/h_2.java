package c;

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.runtime.ProvidableCompositionLocal;

// Compat class: R8 name for LocalOnBackPressedDispatcherOwner; a is its (private) CompositionLocal.
public final class h_2 {
    public static final ProvidableCompositionLocal<?> a = local();

    private h_2() {
    }

    /**
     * The local is read by reflection, so a missing field makes class initialization fail.
     */
    private static ProvidableCompositionLocal<?> local() {
        try {
            java.lang.reflect.Field field = LocalOnBackPressedDispatcherOwner.class.getDeclaredField("LocalOnBackPressedDispatcherOwner");
            field.setAccessible(true);
            return (ProvidableCompositionLocal<?>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
