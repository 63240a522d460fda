package json;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

// The JSON writer for the Xray config; singletonList hands on to kotlin listOf.
public final class Json {
    private Json() {
    }

    public static List singletonList(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /**
     * Writes value as JSON at nesting depth indent (two spaces a level): maps in their iteration order with string
     * keys, lists and arrays, strings escaped, numbers, booleans and null.
     */
    public static void appendJson(StringBuilder sb, Object value, int indent) {
        if (value == null) {
            sb.append("null");
        } else if (value instanceof CharSequence || value instanceof Character) {
            appendString(sb, value.toString());
        } else if (value instanceof Boolean) {
            sb.append(value);
        } else if (value instanceof Number) {
            appendNumber(sb, (Number) value);
        } else if (value instanceof Map) {
            Iterator<Map.Entry> it = ((Map) value).entrySet().iterator();
            if (!it.hasNext()) {
                sb.append("{}");
                return;
            }
            sb.append('{');
            while (it.hasNext()) {
                Map.Entry entry = it.next();
                newline(sb, indent + 1);
                appendString(sb, String.valueOf(entry.getKey()));
                sb.append(": ");
                appendJson(sb, entry.getValue(), indent + 1);
                if (it.hasNext()) {
                    sb.append(',');
                }
            }
            newline(sb, indent);
            sb.append('}');
        } else if (value instanceof Iterable || value instanceof Object[]) {
            Iterator it = value instanceof Iterable ? ((Iterable) value).iterator() : java.util.Arrays.asList((Object[]) value).iterator();
            if (!it.hasNext()) {
                sb.append("[]");
                return;
            }
            sb.append('[');
            while (it.hasNext()) {
                newline(sb, indent + 1);
                appendJson(sb, it.next(), indent + 1);
                if (it.hasNext()) {
                    sb.append(',');
                }
            }
            newline(sb, indent);
            sb.append(']');
        } else {
            appendString(sb, value.toString());
        }
    }

    private static void newline(StringBuilder sb, int indent) {
        sb.append('\n');
        for (int i = 0; i < indent; i++) {
            sb.append("  ");
        }
    }

    // JSON has no NaN or infinity; those become null. Whole doubles are written without a fraction.
    private static void appendNumber(StringBuilder sb, Number number) {
        if (number instanceof Double || number instanceof Float) {
            double d = number.doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                sb.append("null");
            } else if (d == Math.rint(d) && Math.abs(d) < 1e15) {
                sb.append((long) d);
            } else {
                sb.append(d);
            }
        } else {
            sb.append(number);
        }
    }

    private static void appendString(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
    }
}
