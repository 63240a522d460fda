package M1;

import java.util.regex.Pattern;
import kotlin.text.Regex;

// Compat class: R8 name for kotlin.text.Regex (b = replace(input, ""), static a = find); holds the real Regex.
public final class e_2 {
    public final Regex regex;

    public e_2(Pattern pattern) {
        this.regex = new Regex(pattern);
    }

    public e_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    public String b(String input) {
        return regex.replace(input, "");
    }

    public static D0.n_2 a(e_2 regex, CharSequence input) {
        kotlin.text.MatchResult match = regex.regex.find(input, 0);
        return match == null ? null : new D0.n_2(match);
    }
}
