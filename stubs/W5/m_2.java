package W5;

import java.lang.reflect.Type;

/**
 * Shim for {@code com.google.gson.GsonBuilder} (final): {@code b(type, adapter)} =
 * registerTypeAdapter, {@code a()} = create.
 */
public class m_2 {
    public final com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();

    public m_2 b(Type type, Object typeAdapter) {
        builder.registerTypeAdapter(type, typeAdapter);
        return this;
    }

    public l_2 a() {
        return new l_2(builder.create());
    }
}
