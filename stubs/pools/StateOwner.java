package pools;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

/** Glide's FactoryPools.Poolable: getState = getVerifier. */
public interface StateOwner extends FactoryPools.Poolable {
    PoolState getState();

    @Override
    default StateVerifier getVerifier() {
        return getState().verifier;
    }
}
