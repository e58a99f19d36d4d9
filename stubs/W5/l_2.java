package W5;

/** Shim for {@code com.google.gson.Gson} (final): holds the real Gson; {@code c(type, json)} = fromJson. */
public class l_2 {
    public final com.google.gson.Gson gson;

    public l_2(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    public Object c(Class type, String json) {
        return gson.fromJson(json, type);
    }
}
