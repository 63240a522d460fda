package M1;

import java.nio.charset.Charset;

// Compat class: R8 name for kotlin.text.Charsets (a = UTF_8); hands on to it.
public final class a_2 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;

    private a_2() {
    }
}
