package loading;

/** Glide's Preconditions.checkNotNull, arguments written (message, value). */
public final class LoadPreconditions {
    private LoadPreconditions() {}

    public static <T> T checkNotNull(String message, T value) {
        return com.bumptech.glide.util.Preconditions.checkNotNull(value, message);
    }
}
