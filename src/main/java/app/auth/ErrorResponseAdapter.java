package app.auth;

import java.lang.reflect.Type;

import app.wrapper.TaggedWrapper;
import json.JsonNode;

/** The error-body deserializer under another name: {@link ResponseDeserializer} of the same kind. */
public final class ErrorResponseAdapter extends support.BaseDeserializer {
    private final ResponseDeserializer delegate;

    public ErrorResponseAdapter(int kind) {
        this.delegate = new ResponseDeserializer(kind);
    }

    @Override
    public Object deserialize(JsonNode json, Type typeOfT, TaggedWrapper context) {
        return delegate.deserialize(json, typeOfT, context);
    }
}
