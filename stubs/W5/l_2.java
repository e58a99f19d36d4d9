package W5;

/**
 * Shim for {@code com.google.gson.Gson} (final): holds the real Gson; {@code c(type, json)} and
 * {@code d(json, typeToken)} = fromJson.
 */
public class l_2 {
    public final com.google.gson.Gson gson;

    public l_2() {
        this(new com.google.gson.Gson());
    }

    public l_2(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    public Object c(Class type, String json) {
        return gson.fromJson(json, type);
    }

    public <T> T d(String json, d6.a<T> typeToken) {
        return gson.fromJson(json, typeToken.token());
    }
}
