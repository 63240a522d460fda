/*
 * Composable content lambda that takes a composer and an int of flags, then branches on kind. Kind
 * 1 wraps a new kind-0 instance in a theme built from ThemeColors, and kind 0 renders MainScreen
 * with the activity's view model, so the two nest into one screen. Any other kind reads a Boolean
 * state and draws one of two indicators.
 */
package app.main;

import D1.Function2;
import app.links.ServiceControl;
import com.jisu.proxy.ui.MainActivity;
import kotlin.Unit;
import screen.MainScreenKt;

public final class MainScreenContent implements Function2 {
    public final int kind;
    /**
     * Holds a MainActivity for kinds 0 and 1, and a G.e0_2 holding a Boolean for any other kind;
     * the casts in invoke throw ClassCastException if the payload does not match its kind.
     */
    public final Object payload;

    public MainScreenContent(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // D1.Function2
    public final Object invoke(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // When the low two flag bits equal 2 and z() returns true, only N() runs and
                // nothing is emitted.
                if ((intValue & 3) != 2 || !composer.z()) {
                    MainScreenKt.MainScreen((MainViewModel) ((MainActivity) this.payload).viewModel.getValue(), composer, 0);
                    break;
                } else {
                    composer.N();
                    break;
                }
            case 1:
                if ((intValue & 3) != 2 || !composer.z()) {
                    D.k_2.a(D.c_2.b(ThemeColors.primary, ThemeColors.background, Z.t_2.c, -40962), null, null, O.f.b(-334094096, new MainScreenContent(0, (MainActivity) this.payload), composer), composer, 3072);
                    break;
                } else {
                    composer.N();
                    break;
                }
            default:
                if ((intValue & 3) != 2 || !composer.z()) {
                    boolean booleanValue = ((Boolean) ((G.e0_2) this.payload).getValue()).booleanValue();
                    if (booleanValue) {
                        composer.S(-747901140);
                        D.t_2.a(androidx.compose.foundation.layout.c_2.f(S.l_2.a, 16), ThemeColors.primary, 2, 0L, 0, composer, 438);
                        composer.q(false);
                    } else {
                        composer.S(1361350716);
                        ServiceControl.smallIcon(18, 54, ThemeColors.textSecondary, composer);
                        composer.q(false);
                    }
                    break;
                } else {
                    composer.N();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
