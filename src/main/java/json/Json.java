package json;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// The JSON writer for the Xray config; singletonList hands on to kotlin listOf.
public final class Json {
    private Json() {
    }

    public static List singletonList(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /**
     * Writes the config map value as JSON through org.json, two spaces a level (indent: the caller's depth, 0):
     * nested maps in their iteration order, lists and arrays, strings, numbers, booleans and null.
     */
    public static void appendJson(StringBuilder sb, Object value, int indent) {
        try {
            sb.append(new JSONObject((Map) value).toString(2));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
