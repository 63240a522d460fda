package M1;

import java.util.List;
import kotlin.text.StringsKt;

// Compat class: R8 name for kotlin.text.StringsKt (T0 = trim, U0 = trim(chars), L0 = split, y0 = contains, S0 = take);
// hands on to it.
public final class f {
    private f() {
    }

    public static CharSequence T0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String U0(String text, char... chars) {
        return StringsKt.trim(text, chars);
    }

    public static List<String> L0(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean y0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String S0(String text, int n) {
        return StringsKt.take(text, n);
    }
}
