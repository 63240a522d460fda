/*
 * Adapts a one-argument callback by kind: kind 0 hands an Integer to an IntSetter payload, and any
 * other kind runs a Function0 payload when a keyboard action fires.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import functions.Function0;
import functions.Function1;
import androidx.compose.foundation.text.KeyboardActionScope;
import runtime.IntSetter;

public final class KeyboardActionHandler implements Function1 {

    public final int kind;

    /**
     * Must be an IntSetter for kind 0 and a Function0 for every other kind, or the cast in invoke
     * fails.
     */
    public final Object payload;

    public KeyboardActionHandler(final int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                final int intValue = (Integer) o;
                ((IntSetter) this.payload).set(intValue);
                return Unit.INSTANCE;
            }
            default: {
                // The scope is checked for null but not otherwise used; only the stored callback
                // runs.
                Intrinsics.checkNotNullParameter((KeyboardActionScope) o, "$this$KeyboardActions");
                ((Function0) this.payload).run();
                return Unit.INSTANCE;
            }
        }
    }
}
