package pools;

import com.bumptech.glide.util.pool.StateVerifier;

/** Glide's StateVerifier (its constructor is private: the real one is made by newInstance). */
public final class PoolState {
    public final StateVerifier verifier = StateVerifier.newInstance();
}
