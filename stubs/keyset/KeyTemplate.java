// Stand-in for Tink's proto KeyTemplate with the static field setters R8 left on it.
package keyset;

import com.google.crypto.tink.shaded.protobuf.ByteString;

public final class KeyTemplate {
    public String typeUrl = "";
    public ByteString value = ByteString.EMPTY;
    private OutputPrefixType outputPrefixType = OutputPrefixType.UNKNOWN_PREFIX;

    public static KeysetBuilder newBuilder() {
        return new KeysetBuilder(new KeyTemplate());
    }

    /**
     * Null is stored as given here, while the protobuf-lite setters this imitates throw
     * NullPointerException on null.
     */
    public static void setTypeUrl(KeyTemplate template, String typeUrl) {
        template.typeUrl = typeUrl;
    }

    public static void setValue(KeyTemplate template, ByteString value) {
        template.value = value;
    }

    public static void setOutputPrefixType(KeyTemplate template, OutputPrefixType type) {
        template.outputPrefixType = type;
    }

    public OutputPrefixType outputPrefixType() {
        return outputPrefixType;
    }
}
