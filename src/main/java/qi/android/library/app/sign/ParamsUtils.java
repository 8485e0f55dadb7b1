/*
 * Turns a request bean into a map by serialising it with Gson to a JSON tree and walking its
 * top-level entries. toJsonMap keeps primitive types for signing and bodies; toQueryMap turns
 * everything into text for query strings.
 */
package qi.android.library.app.sign;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A request bean's fields as a map, keyed by their JSON names. Null fields are left out, and a
 * null bean gives an empty map.
 */
public class ParamsUtils {

    /**
     * A mutable map, since SignUtils adds to it. Numbers keep their type (an int stays 5, not 5.0),
     * so the signed string and the JSON body show the same value. Nested objects stay as JSON.
     */
    public static Map<String, Object> toJsonMap(Object bean) {
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : fields(bean)) {
            JsonElement value = entry.getValue();
            if (value.isJsonPrimitive()) {
                JsonPrimitive primitive = value.getAsJsonPrimitive();
                // For a tree from toJsonTree, getAsNumber returns the field's own boxed number, so
                // an int field 5 stays Integer 5. Strings and chars fall through to getAsString.
                map.put(entry.getKey(), primitive.isNumber() ? primitive.getAsNumber()
                        : primitive.isBoolean() ? (Object) primitive.getAsBoolean() : primitive.getAsString());
            } else {
                map.put(entry.getKey(), value);
            }
        }
        return map;
    }

    /**
     * Every value as text, for a GET query.
     */
    public static HashMap<String, String> toQueryMap(Object bean) {
        HashMap<String, String> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : fields(bean)) {
            JsonElement value = entry.getValue();
            // Nested values become their compact JSON text, so a list field [1,2] turns into the
            // string "[1,2]".
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }

    // Gson leaves null fields out of the tree
    private static Set<Map.Entry<String, JsonElement>> fields(Object bean) {
        // The bean must serialise to a JSON object; a String or number bean throws in
        // getAsJsonObject. Keys follow default Gson naming, including @SerializedName.
        return bean == null ? new JsonObject().entrySet() : new Gson().toJsonTree(bean).getAsJsonObject().entrySet();
    }
}
