// Stand-in for Tink's proto OutputPrefixType (ordinal order as in Tink: UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY).
package keyset;

public enum OutputPrefixType {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY
}
