// Stand-in for Tink's proto KeyStatusType.
package keyset;

public enum KeyStatus {
    UNKNOWN_STATUS, ENABLED, DISABLED, DESTROYED
}
