package c;

import androidx.activity.OnBackPressedCallback;

// Compat class: R8-merged lambda; variant 0 is BackHandler's SideEffect { callback.isEnabled = enabled }.
public final class c_2 implements D1.a_2 {
    private final int variant;
    private final Object target;
    private final boolean enabled;

    public c_2(int variant, Object target, boolean enabled) {
        this.variant = variant;
        this.target = target;
        this.enabled = enabled;
    }

    /**
     * variant is stored but never read, so every variant runs this SideEffect.
     */
    public Object a() {
        ((OnBackPressedCallback) target).setEnabled(enabled);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        return a();
    }
}
