package W5;

import java.io.IOException;

/**
 * Shim for {@code com.google.gson.TypeAdapter}, read and written through the reader and writer
 * shims {@code json.JsonReader}/{@code json.JsonWriter}; {@link #real()} adapts it to Gson.
 */
public abstract class TypeAdapter<T> {
    public abstract T read(json.JsonReader in) throws IOException;

    public abstract void write(json.JsonWriter out, T value) throws IOException;

    /** This adapter as a real Gson TypeAdapter. */
    public com.google.gson.TypeAdapter<T> real() {
        TypeAdapter<T> self = this;
        return new com.google.gson.TypeAdapter<T>() {
            @Override public void write(com.google.gson.stream.JsonWriter out, T value) throws IOException {
                self.write(new json.JsonWriter(out), value);
            }

            @Override public T read(com.google.gson.stream.JsonReader in) throws IOException {
                return self.read(new json.JsonReader(in));
            }
        };
    }
}
