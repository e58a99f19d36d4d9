package json;

import java.io.IOException;

/** Shim for {@code com.google.gson.TypeAdapter} as one file names it, holding the real adapter: read. */
public class ValueAdapter {
    public final com.google.gson.TypeAdapter<?> adapter;

    public ValueAdapter(com.google.gson.TypeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public Object read(com.google.gson.stream.JsonReader in) throws IOException {
        return adapter.read(in);
    }
}
