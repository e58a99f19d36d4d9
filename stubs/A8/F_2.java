package A8;

/** Shim for {@code okhttp3.RequestBody}. */
public abstract class F_2 extends okhttp3.RequestBody {
}
