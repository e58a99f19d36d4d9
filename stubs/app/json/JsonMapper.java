package app.json;

/** Shim for {@code com.google.gson.Gson} as one file names it: {@code fromJson(type, json)} (type first). */
public class JsonMapper {
    public final com.google.gson.Gson gson = new com.google.gson.Gson();

    public Object fromJson(Class type, String json) {
        return gson.fromJson(json, type);
    }
}
