// Shim for Tink's Aead (the master key that decrypts a stored keyset).
package keys;

public interface MasterKey extends com.google.crypto.tink.Aead {
}
