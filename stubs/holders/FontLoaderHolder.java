package holders;

/**
 * Material's CancelableFontCallback.ApplyFont as CollapsingTextHelper creates it: target is the
 * helper (loaders.FontLoader) that receives the font.
 */
public final class FontLoaderHolder {
    public final Object target;

    public FontLoaderHolder(Object target) {
        this.target = target;
    }
}
