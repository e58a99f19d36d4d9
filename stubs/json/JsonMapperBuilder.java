package json;

import java.lang.reflect.Type;

/** Shim for {@code com.google.gson.GsonBuilder} as one file names it: registerTypeAdapter, create. */
public class JsonMapperBuilder {
    public final com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();

    public JsonMapperBuilder registerTypeAdapter(Type type, Object typeAdapter) {
        builder.registerTypeAdapter(type, typeAdapter);
        return this;
    }

    public JsonMapper create() {
        return new JsonMapper(builder.create());
    }
}
