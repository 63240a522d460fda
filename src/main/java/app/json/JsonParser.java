/*
 * Parses a whole string as one JSON value by recursive descent over a single cursor, pos. parse
 * resets pos, reads one value and then demands that only whitespace remains. readValue picks a
 * reader by the first non-blank character, and readObject and readArray call readValue back for
 * each member. Each reader starts with pos on its first character and leaves pos just past what it
 * consumed. Every error is a runtime exception that parse turns into null, so a top-level null
 * literal and a bad document give the same result.
 */
package app.json;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The JSON reader for vmess link bodies. parse() gives maps (LinkedHashMap, key order
 * kept), lists, strings, Double numbers, booleans and null; on input that is not one complete JSON value it
 * returns null instead of throwing, so a bad link is skipped.
 */
public final class JsonParser {
    private final String text;
    private int pos;

    public JsonParser(String text) {
        this.text = text;
    }

    public Object parse() {
        try {
            pos = 0;
            Object value = readValue();
            skipWhitespace();
            if (pos != text.length()) {
                throw error("trailing characters");
            }
            return value;
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return null;
        }
    }

    private Object readValue() {
        skipWhitespace();
        // Empty or all-blank input fails here with an index exception, which parse reports as
        // null.
        char c = text.charAt(pos);
        switch (c) {
            case '{':
                return readObject();
            case '[':
                return readArray();
            case '"':
                return readString();
            case 't':
                return readLiteral("true", Boolean.TRUE);
            case 'f':
                return readLiteral("false", Boolean.FALSE);
            case 'n':
                return readLiteral("null", null);
            default:
                if (c == '-' || (c >= '0' && c <= '9')) {
                    return readNumber();
                }
                throw error("unexpected character");
        }
    }

    private Map<String, Object> readObject() {
        Map<String, Object> map = new LinkedHashMap<>();
        pos++;
        skipWhitespace();
        if (text.charAt(pos) == '}') {
            pos++;
            return map;
        }
        while (true) {
            skipWhitespace();
            if (text.charAt(pos) != '"') {
                throw error("expected a key");
            }
            String key = readString();
            skipWhitespace();
            expect(':');
            // A repeated key keeps the later value, while the LinkedHashMap keeps the key at its
            // first position.
            map.put(key, readValue());
            skipWhitespace();
            // The post-increment consumes the separator whatever it is, so a trailing comma as in
            // {"a":1,} fails at the next loop's key check.
            char c = text.charAt(pos++);
            if (c == '}') {
                return map;
            }
            if (c != ',') {
                throw error("expected , or }");
            }
        }
    }

    private List<Object> readArray() {
        List<Object> list = new ArrayList<>();
        pos++;
        skipWhitespace();
        if (text.charAt(pos) == ']') {
            pos++;
            return list;
        }
        while (true) {
            list.add(readValue());
            skipWhitespace();
            // In [1,] the loop calls readValue on ']', which fails as an unexpected character.
            char c = text.charAt(pos++);
            if (c == ']') {
                return list;
            }
            if (c != ',') {
                throw error("expected , or ]");
            }
        }
    }

    private String readString() {
        pos++;
        StringBuilder sb = new StringBuilder();
        while (true) {
            char c = text.charAt(pos++);
            if (c == '"') {
                return sb.toString();
            }
            // Raw characters below U+0020, such as a literal newline, are rejected; they must
            // arrive escaped.
            if (c < 0x20) {
                throw error("control character in string");
            }
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            char e = text.charAt(pos++);
            switch (e) {
                case '"':
                case '\\':
                case '/':
                    sb.append(e);
                    break;
                case 'b':
                    sb.append('\b');
                    break;
                case 'f':
                    sb.append('\f');
                    break;
                case 'n':
                    sb.append('\n');
                    break;
                case 'r':
                    sb.append('\r');
                    break;
                case 't':
                    sb.append('\t');
                    break;
                case 'u':
                    // Exactly four hex digits must follow; each escape adds one UTF-16 unit, so a
                    // surrogate pair written as two escapes rebuilds one character.
                    sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                    pos += 4;
                    break;
                default:
                    throw error("bad escape");
            }
        }
    }

    private Double readNumber() {
        int start = pos;
        if (text.charAt(pos) == '-') {
            pos++;
        }
        // The scan takes any run of number characters and the regex then judges it: "01" and "1."
        // fail, "-0.5e+3" passes as -500.0.
        while (pos < text.length() && "0123456789.eE+-".indexOf(text.charAt(pos)) >= 0) {
            pos++;
        }
        String number = text.substring(start, pos);
        if (!number.matches("-?(0|[1-9]\\d*)(\\.\\d+)?([eE][+-]?\\d+)?")) {
            throw error("bad number");
        }
        // Integers come back as Double too, so 3 is 3.0 and integers above 2^53 can lose
        // precision.
        return Double.valueOf(number);
    }

    private Object readLiteral(String literal, Object value) {
        // The whole word must match at pos, so "tru" or "nul" fail.
        if (!text.startsWith(literal, pos)) {
            throw error("bad literal");
        }
        pos += literal.length();
        return value;
    }

    private void expect(char c) {
        if (text.charAt(pos++) != c) {
            throw error("expected " + c);
        }
    }

    private void skipWhitespace() {
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c != ' ' && c != '\t' && c != '\n' && c != '\r') {
                return;
            }
            pos++;
        }
    }

    private IllegalArgumentException error(String message) {
        // Returns rather than throws, so callers write throw error(...); parse drops the message.
        return new IllegalArgumentException("JSON: " + message + " at " + pos);
    }
}
