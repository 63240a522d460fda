package b;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import kotlin.Lazy;
import kotlin.LazyKt;

// Compat class: R8 name for androidx.activity.ComponentActivity; u is the onBackPressedDispatcher lazy.
public class l_2 extends ComponentActivity {
    public final Lazy<OnBackPressedDispatcher> u = LazyKt.lazy(this::getOnBackPressedDispatcher);
}
