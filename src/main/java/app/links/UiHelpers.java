package app.links;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The card title, field border and progress bar ProxyStatusCard and ConnectionModeCard call. */
public final class UiHelpers {
    public static void cardTitle(String text, Composer composer, int changed) {
        ServiceControl.sectionTitle(text, composer, changed);
    }

    public static Modifier bordered(Object modifier, float width, long color, Object shape) {
        return ServiceControl.statusIndicator(modifier, width, color, shape);
    }

    public static void ProgressBar(float progress, Object modifier, float height, long trackColor, long barColor, Composer composer, int changed, int defaults) {
        ServiceControl.progressBar(progress, modifier, height, trackColor, barColor, composer, changed, defaults);
    }
}
