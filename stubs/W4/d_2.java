// Stand-in for com.google.firebase.encoders.json.JsonDataEncoderBuilder (W4.d_2):
// a(type, encoder) = registerEncoder. Encoders are only kept.
package W4;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    private final Map<Class<?>, Object> encoders = new HashMap<>();

    public d_2() {
    }

    public d_2 a(Class<?> type, Object encoder) {
        encoders.put(type, encoder);
        return this;
    }
}
