package M1;

// Compat class: R8 name for kotlin.text.StringsKt (u0 = replace(old, new), case-sensitive); hands on to it.
public final class m_2 {
    private m_2() {
    }

    public static String u0(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}
