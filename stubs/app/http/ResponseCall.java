package app.http;

/** Shim for {@code retrofit2.Call} as Retrofit's executor callback merged into the app names it. */
public interface ResponseCall {
}
