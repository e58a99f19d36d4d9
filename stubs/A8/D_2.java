package A8;

/**
 * Shim for the upload {@code okhttp3.RequestBody} subclass the files cast to: a body of known
 * type and length, written from the given source.
 */
public abstract class D_2 extends F_2 {
}
