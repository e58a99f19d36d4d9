package json;

import com.google.gson.JsonObject;

/**
 * Shim for {@code com.google.gson.JsonObject}: {@code get(name)}; {@code members} stands for
 * Gson's inlined member map ({@code members.size}, {@code members.containsKey}).
 */
public class JsonObjectNode extends JsonNode {
    public final Members members;

    public JsonObjectNode(JsonObject object) {
        super(object);
        this.members = new Members(object);
    }

    public JsonNode get(String name) {
        return JsonNode.of(((JsonObject) element).get(name));
    }

    /** The member map of the object, as the files read it. */
    public static final class Members {
        private final JsonObject object;
        public final int size;

        Members(JsonObject object) {
            this.object = object;
            this.size = object.size();
        }

        public boolean containsKey(Object name) {
            return name instanceof String && object.has((String) name);
        }
    }
}
