package text;

import java.util.List;
import kotlin.text.StringsKt;

// Compat class: invented name for kotlin.text.StringsKt (split, trim, isBlank, substringBefore); hands on to it.
public final class Strings {
    private Strings() {
    }

    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}
