package x;

import androidx.compose.foundation.text.KeyboardOptions;

// Compat class: R8 name for androidx.compose.foundation.text.KeyboardOptions as built by its $default constructor
// with keyboardType and imeAction given (mask bits 4 and 8 set = that one defaulted); the real one is in value.
public final class U_2 {
    public final KeyboardOptions value;

    public U_2(int keyboardType, int imeAction, int mask) {
        value = bridges.LayoutBridgesKt.keyboardOptions((mask & 4) != 0 ? 0 : keyboardType, (mask & 8) != 0 ? -1 : imeAction);
    }
}
