package androidx.compose.ui.draw;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Compat class: R8 name for DrawModifierKt; a = Modifier.drawBehind(onDraw), the real DrawScope handed on wrapped as b0.DrawScope.
public final class a_2 {
    private a_2() {
    }

    public static Modifier a(Modifier modifier, Function1 onDraw) {
        return DrawModifierKt.drawBehind(modifier, scope -> {
            onDraw.invoke(new b0.DrawScope(scope));
            return Unit.INSTANCE;
        });
    }
}
