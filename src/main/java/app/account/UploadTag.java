/*
 * Log tag constant, set once when this class is first initialised.
 */
package app.account;

/**
 * TaggedHolder のクラス名.
 */
public abstract class UploadTag {
    public static final String TAG;

    static {
        TAG = TaggedHolder.class.getSimpleName();
    }
}
