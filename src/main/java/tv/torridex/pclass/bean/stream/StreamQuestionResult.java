package tv.torridex.pclass.bean.stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * A stream's chat history: each item is a chat message as sent over MQTT (see StreamMqttMessage),
 * kept as a JsonObject because the types differ.
 */
public class StreamQuestionResult {
    private List<JsonObject> items;

    /**
     * The items as JsonObjects.
     */
    @SuppressWarnings("unchecked")
    public List<Object> getItems() {
        // The same list seen as List<Object>, with nothing copied. Adding anything but a
        // JsonObject makes createdAt's cast throw. Returns null when items is missing.
        return (List<Object>) (List<?>) items;
    }

    /**
     * Orders two items by their "createdat" time; an item without one comes first.
     */
    public static int compareByCreateTime(Object o1, Object o2) {
        // A plain String comparison, so it follows time order only while every "createdat" has the
        // same fixed-width form. The "" given for a missing time sorts before any other value.
        return createdAt(o1).compareTo(createdAt(o2));
    }

    private static String createdAt(Object item) {
        JsonElement time = ((JsonObject) item).get("createdat");
        return time == null || time.isJsonNull() ? "" : time.getAsString();
    }
}
