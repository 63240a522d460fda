package app.vpn;

import java.util.regex.Pattern;

public abstract class Patterns {
    public static final M1.e_2 mainPattern = new M1.e_2(Pattern.compile("", 66));
    public static final M1.e_2 stripPattern = new M1.e_2("");
    public static final M1.e_2 wordPattern = new M1.e_2("");
}
