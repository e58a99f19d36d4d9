package json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Shim for {@code com.google.gson.JsonElement} (its subclasses are final, so this wraps the real
 * element): {@code asString()} = getAsString. {@link #of} wraps an object as
 * {@link JsonObjectNode}, an array as {@link JsonArrayNode}.
 */
public class JsonNode {
    public final JsonElement element;

    public JsonNode(JsonElement element) {
        this.element = element;
    }

    public static JsonNode of(JsonElement element) {
        if (element == null) return null;
        if (element instanceof JsonObject) return new JsonObjectNode((JsonObject) element);
        if (element instanceof JsonArray) return new JsonArrayNode((JsonArray) element);
        return new JsonNode(element);
    }

    public String asString() {
        return element.getAsString();
    }

    @Override public String toString() { return element.toString(); }
}
