package json;

import java.util.Iterator;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/** Shim for {@code com.google.gson.JsonArray}: iterates its elements as {@link JsonNode}s. */
public class JsonArrayNode extends JsonNode implements Iterable<JsonNode> {
    public JsonArrayNode(JsonArray array) {
        super(array);
    }

    @Override
    public Iterator<JsonNode> iterator() {
        Iterator<JsonElement> it = ((JsonArray) element).iterator();
        // This iterator has no remove, so calling remove throws UnsupportedOperationException,
        // unlike Gson's array iterator, which supports it.
        return new Iterator<JsonNode>() {
            @Override public boolean hasNext() { return it.hasNext(); }
            @Override public JsonNode next() { return JsonNode.of(it.next()); }
        };
    }
}
