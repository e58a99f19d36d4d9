package json;

/**
 * Shim for {@code com.google.gson.Gson} as one file names it: {@code parse(type, json)} = fromJson,
 * {@code strictness}.
 */
public class JsonMapper extends W5.l_2 {
    public JsonMapper(com.google.gson.Gson gson) {
        super(gson);
    }

    public Object parse(Class type, String json) {
        return gson.fromJson(json, type);
    }

    public com.google.gson.Strictness getStrictness() {
        return com.google.gson.Strictness.LEGACY_STRICT;
    }
}
