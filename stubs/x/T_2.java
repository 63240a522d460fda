package x;

import androidx.compose.foundation.text.KeyboardActions;
import kotlin.jvm.functions.Function1;

// Compat class: R8 name for androidx.compose.foundation.text.KeyboardActions as built by its $default constructor with
// one action given: the one slot (onDone, onGo, onNext, onPrevious, onSearch, onSend) whose mask bit is clear.
public final class T_2 {
    public final KeyboardActions value;

    public T_2(int mask, Function1 action) {
        Function1[] slots = new Function1[6];
        for (int i = 0; i < 6; i++) {
            // Only the first clear slot is filled, unlike KeyboardActions' $default, which fills
            // each clear one.
            if ((mask & (1 << i)) == 0) {
                slots[i] = action;
                break;
            }
        }
        value = new KeyboardActions(slots[0], slots[1], slots[2], slots[3], slots[4], slots[5]);
    }
}
