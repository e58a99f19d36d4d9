package m2;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Shim: com.bumptech.glide.load.resource.bitmap.DownsampleStrategy, delegating to a real strategy.
 * g = DownsampleStrategy.OPTION; e = the strategy the movie thumbnail sets (taken as NONE: its obfuscated
 * letter is CENTER_INSIDE's place shifted by one unused constant that R8 dropped; not certain).
 */
public final class m_2 extends DownsampleStrategy {
    public static final Option<DownsampleStrategy> g = DownsampleStrategy.OPTION;
    public static final m_2 e = new m_2(DownsampleStrategy.NONE);

    public final DownsampleStrategy strategy;

    public m_2(DownsampleStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        return strategy.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
    }

    @Override
    public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight, int requestedWidth,
            int requestedHeight) {
        return strategy.getSampleSizeRounding(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
    }
}
