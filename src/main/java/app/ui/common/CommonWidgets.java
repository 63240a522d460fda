package app.ui.common;

import androidx.compose.runtime.Composer;
import app.links.ServiceControlUiKt;

/** The status dot ComposeUtils.ConnectionPanel calls. */
public final class CommonWidgets {
    public static void StatusDot(float size, int changed, long color, Composer composer) {
        ServiceControlUiKt.IconShape(size, color, null, composer, 0);
    }
}
