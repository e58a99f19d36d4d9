package W5;

/** Shim for {@code com.google.gson.Gson} as a TypeAdapterFactory receives it. See {@link l_2}. */
public class Gson extends l_2 {
    public Gson(com.google.gson.Gson gson) {
        super(gson);
    }
}
