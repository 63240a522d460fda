package screens;

import androidx.compose.runtime.Composer;
import app.main.MainViewModel;

/** The root screen under the name ScreenContentWrapper re-runs. */
public final class ScreenHost {
    public static void ScreenContent(MainViewModel viewModel, Composer composer, int changed) {
        screen.MainScreenKt.MainScreen(viewModel, composer, 0);
    }
}
