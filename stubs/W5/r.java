package W5;

/** Shim for {@code com.google.gson.JsonPrimitive} (final), holding the real one. */
public class r {
    public final com.google.gson.JsonPrimitive primitive;

    public r(String value) {
        this.primitive = new com.google.gson.JsonPrimitive(value);
    }
}
