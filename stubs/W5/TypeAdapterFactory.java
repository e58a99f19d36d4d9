package W5;

/** Shim for {@code com.google.gson.TypeAdapterFactory}: create(gson, type). */
public interface TypeAdapterFactory {
    TypeAdapter create(Gson gson, d6.TypeToken type);
}
