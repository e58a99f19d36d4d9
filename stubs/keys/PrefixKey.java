// Stand-in for Tink's PrimitiveSet.Prefix (an identifier compared by content).
package keys;

import java.util.Arrays;

public final class PrefixKey {
    private final byte[] prefix;

    public PrefixKey(byte[] prefix) {
        this.prefix = prefix.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PrefixKey && Arrays.equals(prefix, ((PrefixKey) o).prefix);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(prefix);
    }
}
