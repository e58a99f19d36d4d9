package randomness;

import java.util.Random;

/** kotlin.random.AbstractPlatformRandom: getRandom = impl. */
public abstract class PlatformRandom extends kotlin.random.AbstractPlatformRandom {
    public abstract Random getRandom();

    @Override
    public Random getImpl() {
        return getRandom();
    }
}
