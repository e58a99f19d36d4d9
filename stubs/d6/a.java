package d6;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

/**
 * Shim for {@code com.google.gson.reflect.TypeToken}: an anonymous subclass captures its type
 * argument, or the type is given; {@code b} = getType, {@code a} = getRawType. (Not a subclass of
 * the real one: Gson accepts only direct subclasses of TypeToken.)
 */
public class a<T> {
    public final Class a;
    public final Type b;

    /** For anonymous subclasses: the type is the subclass's type argument. */
    protected a() {
        this((Type) null);
    }

    public a(Type type) {
        Type t = type;
        if (t == null) {
            Type superclass = getClass().getGenericSuperclass();
            t = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        this.b = TypeToken.get(t).getType();
        this.a = TypeToken.get(t).getRawType();
    }

    /** The real TypeToken of the same type. */
    @SuppressWarnings("unchecked")
    public TypeToken<T> token() {
        return (TypeToken<T>) TypeToken.get(b);
    }
}
