package app.wrapper;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;

import json.JsonNode;

/** Shim for {@code com.google.gson.JsonDeserializationContext}: {@code fromJson} = deserialize. */
public class TaggedWrapper {
    public final JsonDeserializationContext context;

    public TaggedWrapper(JsonDeserializationContext context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <T> T fromJson(JsonNode json, Type type) {
        return (T) context.deserialize(json == null ? null : json.element, type);
    }
}
