package json;

import java.io.IOException;

/** Shim for {@code com.google.gson.stream.JsonWriter}, holding the real writer: {@code Z} = value(long), {@code d0} = value(boolean). */
public class JsonWriter {
    public final com.google.gson.stream.JsonWriter out;

    public JsonWriter(com.google.gson.stream.JsonWriter out) {
        this.out = out;
    }

    public JsonWriter Z(long value) throws IOException { out.value(value); return this; }

    public JsonWriter d0(boolean value) throws IOException { out.value(value); return this; }
}
