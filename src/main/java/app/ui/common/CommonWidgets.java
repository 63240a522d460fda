package app.ui.common;

import androidx.compose.runtime.Composer;
import app.links.ServiceControl;
import app.links.ServiceControlUiKt;
import kotlin.jvm.functions.Function0;

/** The home panel's pieces ComposeUtils.ConnectionPanel calls: top bar, power icon, status dot, card. */
public final class CommonWidgets {
    /** The title and the icon button at its end. */
    public static void TopBar(String title, Object icon, Function0 onClick, Composer composer, int changed) {
        ServiceControlUiKt.SectionHeader(title, icon, onClick, composer, 0);
    }

    public static void PowerIcon(float size, long color, float strokeWidth, Composer composer, int changed) {
        ServiceControl.sizedIcon(size, color, strokeWidth, composer, changed);
    }

    public static void StatusDot(float size, int changed, long color, Composer composer) {
        ServiceControlUiKt.IconShape(size, color, null, composer, 0);
    }

    public static void ClickableCard(Object modifier, float elevation, Function0 onClick, Object content, Composer composer, int changed, int defaults) {
        ServiceControl.card(modifier, elevation, onClick, content, composer, changed, defaults);
    }
}
