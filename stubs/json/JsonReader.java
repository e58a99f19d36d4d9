package json;

import java.io.IOException;

/** Shim for {@code com.google.gson.stream.JsonReader}, holding the real reader: {@code a0} = nextBoolean, {@code c0} = nextInt. */
public class JsonReader {
    public final com.google.gson.stream.JsonReader in;

    public JsonReader(com.google.gson.stream.JsonReader in) {
        this.in = in;
    }

    public boolean a0() throws IOException { return in.nextBoolean(); }

    public int c0() throws IOException { return in.nextInt(); }
}
