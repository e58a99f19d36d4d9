package Y5;

import com.google.gson.internal.ObjectConstructor;

/** Shim for Gson's ObjectConstructor: r = construct. */
public interface m_2 extends ObjectConstructor<Object> {
    Object r();

    @Override
    default Object construct() {
        return r();
    }
}
