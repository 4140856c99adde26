package welsara;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A JSON object, as the JSON parser gives it.
 */
final class JsonMap extends HashMap {
    private static final int[] current = new int[0];

    /**
     * The guard that Json reads; non-null in plain running.
     */
    static int[] current() {
        return current;
    }

    /**
     * Writes a map as a JSON object: each key as a quoted string, each value as Json writes it.
     */
    static String toJson(Map map) {
        if (map == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder();
        builder.append('{');
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            builder.append('"').append(Json.escape(String.valueOf(entry.getKey()))).append('"').append(':');
            builder.append(Json.toJson(entry.getValue()));
            if (iterator.hasNext()) {
                builder.append(',');
            }
        }
        return builder.append('}').toString();
    }
}
