// Stand-in for Tink's PrimitiveSet.Entry (primitive, identifier prefix, status, prefix type).
package keys;

import keyset.KeyStatus;
import keyset.OutputPrefixType;

public final class PrimitiveEntry {
    public final Object primitive;
    private final byte[] identifier;
    public final KeyStatus status;
    public final OutputPrefixType outputPrefixType;

    public PrimitiveEntry(Object primitive, byte[] identifier, KeyStatus status, OutputPrefixType outputPrefixType) {
        this.primitive = primitive;
        this.identifier = identifier;
        this.status = status;
        this.outputPrefixType = outputPrefixType;
    }

    public byte[] identifier() {
        return identifier == null ? null : identifier.clone();
    }
}
