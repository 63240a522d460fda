/*
 * Bridges Java callers to the Kotlin composables and to the latency and speed text rules.
 * Subclasses supply matches and resolve for a ModifierLocalKey. The static run helpers cast an
 * opaque body to the FunctionN of its arity and call it with changed flags 0. The UI helpers turn
 * their defaults bits into concrete arguments, ignore changed and pass 0 onward. formatLatency and
 * latencyColor read one shared encoding of a nullable Long, so a new special value must be added
 * to both.
 */
package app.links;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import app.main.ThemeColors;
import app.tree.ModifierLocalKey;
import kotlin.jvm.functions.Function0;

/**
 * Base of app.tree's local providers (matches / resolve), the stop call of app.tasks.ServiceStopper,
 * and the host of the small UI pieces the cards and lists call. The composables hand on to
 * ServiceControlUi.kt; their changed and default masks are read here only for the defaults.
 */
public abstract class ServiceControl {

    public ServiceControl(int id) {
    }

    public abstract boolean matches(ModifierLocalKey key);

    public abstract Object resolve(ModifierLocalKey key);

    /** Stops the given service when it is an Android service; the second argument is the unused continuation. */
    public static Object stopService(Object service, Object continuation) {
        // Any other object is left alone; Unit is returned either way, as the result of a
        // suspend-style call.
        if (service instanceof android.app.Service) {
            ((android.app.Service) service).stopSelf();
        }
        return kotlin.Unit.INSTANCE;
    }

    // ---- project bodies run from Kotlin (a Java cast: Kotlin's function-type cast checks one arity only) ----

    /** Runs a composable body: a Function2 of composer and changed flags. */
    public static Object runBody(Object body, Composer composer) {
        // A body of another arity fails here with ClassCastException, which is why there are
        // separate helpers for three and four arguments.
        return ((kotlin.jvm.functions.Function2) body).invoke(composer, 0);
    }

    /** Runs a card body: a Function3 of the ColumnScope, composer and changed flags. */
    public static Object runCardBody(Object body, Object scope, Composer composer) {
        return ((kotlin.jvm.functions.Function3) body).invoke(scope, composer, 0);
    }

    /** Runs a lazy item body: a Function4 of the item scope, index, composer and changed flags. */
    public static Object runItemBody(Object body, Object scope, int index, Composer composer) {
        return ((kotlin.jvm.functions.Function4) body).invoke(scope, index, composer, 0);
    }

    // ---- titles, headers, cards ----

    public static void sectionTitle(String text, Composer composer, int changed) {
        ServiceControlUiKt.SectionTitle(text, composer, 0);
    }

    /** A screen header: the title and a clickable icon. */
    public static void sectionHeader(String title, Object icon, Function0 onClick, Composer composer, int changed) {
        ServiceControlUiKt.SectionHeader(title, icon, onClick, composer, 0);
    }

    /** A card whose content is a ColumnScope body; onClick may be null. Default bit 1: no modifier. */
    public static void card(Object modifier, float elevation, Function0 onClick, Object content, Composer composer, int changed, int defaults) {
        // Bit 1 << i stands for parameter i: modifier, elevation, onClick. So defaults 7 gives a
        // full-width card with no extra modifier, elevation 0 and no click.
        Modifier m = (defaults & 1) != 0 ? null : (Modifier) modifier;
        float e = (defaults & 2) != 0 ? 0f : elevation;
        Function0 click = (defaults & 4) != 0 ? null : onClick;
        ServiceControlUiKt.CardBox(m, e, click, content, composer, 0);
    }

    /** A small rounded label; default bits 2 and 4 give the accent colour on its light tint. */
    public static void badge(String text, long color, long background, Composer composer, int changed, int defaults) {
        // text holds bit 1, so the colour bits start at 2; defaults 6 uses primary on
        // chipSelected, while defaults 0 keeps the colours passed in.
        long fg = (defaults & 2) != 0 ? ThemeColors.primary : color;
        long bg = (defaults & 4) != 0 ? ThemeColors.chipSelected : background;
        ServiceControlUiKt.Badge(text, fg, bg, composer, 0);
    }

    /** A horizontal bar filled to progress (0..1) over its track. */
    public static void progressBar(float progress, Object modifier, float height, long trackColor, long barColor, Composer composer, int changed, int defaults) {
        // progress holds bit 1; defaults 30 gives no extra modifier, a 6 dp bar, a chipDefault
        // track and a primary fill.
        Modifier m = (defaults & 2) != 0 ? null : (Modifier) modifier;
        float h = (defaults & 4) != 0 ? 6f : height;
        long track = (defaults & 8) != 0 ? ThemeColors.chipDefault : trackColor;
        long bar = (defaults & 16) != 0 ? ThemeColors.primary : barColor;
        ServiceControlUiKt.ProgressBar(progress, m, h, track, bar, composer, 0);
    }

    /** Modifier.border(width.dp, color, shape). */
    public static Modifier statusIndicator(Object modifier, float width, long color, Object shape) {
        // The modifier and shape arrive untyped and are cast here; width is in dp.
        return ServiceControlUiKt.borderOf((Modifier) modifier, width, color, (Shape) shape);
    }

    // ---- icons (placeholders: one solid shape of the given size and colour) ----

    /** The idle face of the delay-test button. */
    public static void smallIcon(float size, int changed, long color, Composer composer) {
        // Each of these named buttons shows the shape followed by a fixed word in the shape's
        // colour.
        ServiceControlUiKt.IconShape(size, color, "\u6d4b\u5ef6\u8fdf", composer, 0);
    }

    /** The settings button of the home top bar. */
    public static void iconPair(float size, int changed, long color, Composer composer) {
        ServiceControlUiKt.IconShape(size, color, "\u8bbe\u7f6e", composer, 0);
    }

    /** The back button of the settings header. */
    public static void clickOffset(float size, int changed, long color, Composer composer) {
        ServiceControlUiKt.IconShape(size, color, "\u8fd4\u56de", composer, 0);
    }

    /** The last-test-time button of the speed-test header. */
    public static void cancelIcon(float size, int changed, long color, Composer composer) {
        ServiceControlUiKt.IconShape(size, color, "\u8bb0\u5f55", composer, 0);
    }

    public static void clickRadius(float size, int changed, long color, Composer composer) {
        // A null word draws the shape alone, as in the next two methods.
        ServiceControlUiKt.IconShape(size, color, null, composer, 0);
    }

    public static void clickLabel(float size, int changed, long color, Composer composer) {
        ServiceControlUiKt.IconShape(size, color, null, composer, 0);
    }

    public static void actionIcon(float size, int changed, long color, Composer composer) {
        ServiceControlUiKt.IconShape(size, color, null, composer, 0);
    }

    /** The power glyph of the connect button (its label is beside it). */
    public static void sizedIcon(float size, long color, float strokeWidth, Composer composer, int changed) {
        // PathDrawer carries strokeWidth and color for DrawnIcon, which draws on a size-dp area.
        ServiceControlUiKt.DrawnIcon(size, new app.main.PathDrawer(strokeWidth, color), composer, 0);
    }

    // ---- texts ----

    /** Bytes per second as text (SpeedFormatter's). */
    public static String formatSpeed(double bytesPerSec) {
        // The cast drops the fraction, so 1536.9 is formatted as 1536.
        return app.vpn.SpeedFormatter.format((long) bytesPerSec);
    }

    /** null: not measured, -2: being measured, other negatives: failed, else milliseconds. */
    public static String formatLatency(Long latency) {
        // null is tested before unboxing, which would otherwise throw.
        if (latency == null) return "--";
        long ms = latency;
        // -2 must be tested before the general negative case, which returns a different fixed
        // text; 120 gives "120 ms".
        if (ms == -2L) return "\u6d4b\u8bd5\u4e2d";
        if (ms < 0L) return "\u8d85\u65f6";
        return ms + " ms";
    }

    public static long latencyColor(Long latency) {
        // Not measured and in progress share the hint colour; the null test comes first, so
        // comparing with -2 never unboxes null.
        if (latency == null || latency == -2L) return ThemeColors.textHint;
        long ms = latency;
        if (ms < 0L) return ThemeColors.error;
        // Bands: 250 gives success, 500 gives warning, and 800 or more gives error, as do
        // failures.
        if (ms < 300L) return ThemeColors.success;
        if (ms < 800L) return ThemeColors.warning;
        return ThemeColors.error;
    }
}
