package support;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import app.wrapper.TaggedWrapper;
import json.JsonNode;

/**
 * Shim for {@code com.google.gson.JsonDeserializer}: the real {@code deserialize} hands the
 * element and context, under their shim names, to the subclass's
 * {@code deserialize(JsonNode, Type, TaggedWrapper)}.
 */
public abstract class BaseDeserializer implements JsonDeserializer<Object> {
    public abstract Object deserialize(JsonNode json, Type typeOfT, TaggedWrapper context);

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return deserialize(JsonNode.of(json), typeOfT, new TaggedWrapper(context));
    }
}
