package c;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

// Compat class: R8 name for BackHandler's OnBackPressedCallback; calls the current onBack.
public final class e_2 extends OnBackPressedCallback {
    private final State<?> currentOnBack;

    public e_2(boolean enabled, State<?> currentOnBack) {
        super(enabled);
        this.currentOnBack = currentOnBack;
    }

    @Override
    public void handleOnBackPressed() {
        ((Function0<?>) currentOnBack.getValue()).invoke();
    }
}
