package common;

import androidx.compose.runtime.Composer;
import app.links.ServiceControlUiKt;
import app.main.MainViewModel;
import kotlin.jvm.functions.Function0;

/** Screen pieces ScreenContentWrapper and SettingRowWrapper re-run, and the coroutine result check. */
public final class SharedUi {
    /** The node list screen. */
    public static void ResultContent(MainViewModel viewModel, Composer composer, int changed) {
        screen.MainScreenKt.NodeListScreen(viewModel, composer, 0);
    }

    public static void SettingRow(String label, boolean enabled, Function0 enter, Composer composer, int changed) {
        ServiceControlUiKt.SettingRowView(label, enabled, enter, composer, 0);
    }

    /** Rethrows the failure a resumed coroutine result carries (kotlin.ResultKt.throwOnFailure). */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
