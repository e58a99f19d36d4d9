// Stand-in for Tink's CryptoFormat: rawPrefix = the empty prefix of RAW keys.
package keys;

public final class PrefixFormat {
    public static final byte[] rawPrefix = new byte[0];

    private PrefixFormat() {
    }
}
