package app.net;

/**
 * Shim for the value the app's call runner ({@code app.cloud.client.ApiCaller.call}) returns to
 * {@code CloudRequests}' callers: the executed call's {@code retrofit2.Response} (callers assign it
 * to {@code S8.Q_2}).
 */
public class Call<T> extends S8.Q_2<T> {
    public Call(S8.Q_2<T> response) {
        super(response.a, response.b, response.c);
    }
}
