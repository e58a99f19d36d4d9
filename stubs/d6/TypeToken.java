package d6;

import java.lang.reflect.Type;

/** Shim for {@code com.google.gson.reflect.TypeToken} as a TypeAdapterFactory receives it: {@code a} = getRawType. */
public class TypeToken<T> extends a<T> {
    public TypeToken(Type type) {
        super(type);
    }
}
