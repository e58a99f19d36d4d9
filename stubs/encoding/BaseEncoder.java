// Stand-in for Guava's BaseEncoding: standard = base64() (with padding).
package encoding;

import java.util.Base64;

public final class BaseEncoder {
    public static final BaseEncoder standard = new BaseEncoder();

    public String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
