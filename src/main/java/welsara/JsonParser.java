package welsara;

import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import java.io.IOException;
import java.io.Reader;

/**
 * The JSON text parser. Gson's reader (it comes with the proxy API) reads the text; objects become
 * JsonMap, arrays BracketedList, whole numbers Long and other numbers Double.
 */
final class JsonParser {
    public JsonParser() {
    }

    /**
     * Parses one JSON value; malformed text throws an IOException.
     */
    public Object parse(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        json.setStrictness(Strictness.STRICT);
        Object value = read(json);
        if (json.peek() != JsonToken.END_DOCUMENT) {
            throw new MalformedJsonException("text after the JSON value at " + json.getPath());
        }
        return value;
    }

    private static Object read(JsonReader json) throws IOException {
        switch (json.peek()) {
        case BEGIN_OBJECT:
            JsonMap map = new JsonMap();
            json.beginObject();
            while (json.hasNext()) {
                String name = json.nextName();
                map.put(name, read(json));
            }
            json.endObject();
            return map;
        case BEGIN_ARRAY:
            BracketedList list = new BracketedList();
            json.beginArray();
            while (json.hasNext()) {
                list.add(read(json));
            }
            json.endArray();
            return list;
        case STRING:
            return json.nextString();
        case NUMBER:
            String number = json.nextString();
            if (number.indexOf('.') < 0 && number.indexOf('e') < 0 && number.indexOf('E') < 0) {
                try {
                    return Long.valueOf(number);
                } catch (NumberFormatException e) {
                    // too long for a long: read as a double below
                }
            }
            return Double.valueOf(number);
        case BOOLEAN:
            return json.nextBoolean();
        case NULL:
            json.nextNull();
            return null;
        default:
            throw new MalformedJsonException("unexpected " + json.peek() + " at " + json.getPath());
        }
    }
}
