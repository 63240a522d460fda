package D;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

// Compat class: R8 name for androidx.compose.material3.MaterialThemeKt; a = MaterialTheme (null shapes/typography = defaults).
public final class k_2 {
    private k_2() {
    }

    public static void a(ColorScheme colorScheme, Shapes shapes, Typography typography, Object content, Composer composer, int changed) {
        int defaults = (shapes == null ? 2 : 0) | (typography == null ? 4 : 0);
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, (Function2) (content instanceof lambdas.ComposableBlock ? content : lambdas.ComposableBlock.adapt(content)), composer, changed, defaults);
    }
}
