package app.http;

/** Shim for {@code retrofit2.Response} as that callback names it; holds the real response. */
public class Call {
    public final retrofit2.Response<?> response;

    public Call(retrofit2.Response<?> response) {
        this.response = response;
    }
}
