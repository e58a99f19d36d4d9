package app.cache;

import java.security.MessageDigest;

import pools.PoolState;
import pools.StateOwner;

/**
 * Holds a {@link MessageDigest} together with its state object.
 */
public final class DigestHasher implements StateOwner {
    /**
     * Each holder has its own digest, and getState always returns the same state object made with
     * it.
     */
    public final MessageDigest messageDigest;
    public final PoolState state = new PoolState();

    /**
     * @param messageDigest Digest implementation.
     */
    public DigestHasher(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override
    public final PoolState getState() {
        return state;
    }
}
