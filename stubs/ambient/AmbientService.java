package ambient;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;

// Compat class: invented name for the focus manager and soft keyboard of the composition
// (LocalFocusManager, LocalSoftwareKeyboardController); LOCAL reads it with no provider needed.
public final class AmbientService {
    public static final ProvidableCompositionLocal<AmbientService> LOCAL = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new AmbientService(scope.getCurrentValue(CompositionLocalsKt.getLocalFocusManager()),
                    scope.getCurrentValue(CompositionLocalsKt.getLocalSoftwareKeyboardController())));

    public final FocusManager focusManager;
    public final SoftwareKeyboardController keyboard;

    public AmbientService(FocusManager focusManager, SoftwareKeyboardController keyboard) {
        this.focusManager = focusManager;
        this.keyboard = keyboard;
    }

    /** Drops the focus (the URL field) and hides the soft keyboard. */
    public void clearFocus() {
        if (keyboard != null) {
            keyboard.hide();
        }
        focusManager.clearFocus(false);
    }
}
