package app.vpn;

import java.util.regex.Pattern;

import kotlin.text.Regex;

public abstract class Patterns {
    // Removed from the whole name first: flag emoji and rate tags such as "x1.5", "2x", "0.5倍".
    public static final Regex mainPattern = new Regex(Pattern.compile("[\\x{1F1E6}-\\x{1F1FF}]{2}|(?<![A-Za-z])(?:[x×]\\s*\\d+(?:\\.\\d+)?|\\d+(?:\\.\\d+)?\\s*(?:[x×](?!\\s*\\d)|倍))(?![A-Za-z])", 66));
    // A two-letter region code standing alone; group 1 is the code (extractCode), label() drops it with the space before it.
    public static final Regex stripPattern = new Regex("\\s*(?<![A-Za-z])([A-Z]{2})(?![A-Za-z])");
    // Empty bracket pairs left by the tags removed above, and stray bracket characters, in each part of the label.
    public static final Regex wordPattern = new Regex("\\s*[\\[【(（]\\s*[\\]】)）]|[\\[\\]【】()（）]");
}
