package jsonstream;

/** Shim for {@code com.google.gson.stream.JsonReader} as one file names it. */
public class JsonTokenReader extends com.google.gson.stream.JsonReader {
    public JsonTokenReader(java.io.Reader in) {
        super(in);
    }
}
