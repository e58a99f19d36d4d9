package network;

/**
 * The app's token holder and call runner under another name: {@code url} is the access token (the
 * callers pass it where a token is expected), kept equal to {@code app.api.ApiCaller.token};
 * {@code execute} is app.api.ApiCaller's.
 */
public final class ApiCaller {
    public static final ApiCaller INSTANCE = new ApiCaller();
    public static String url = "";

    public <T> S8.Q_2<T> execute(S8.e_2<T> call, Object retry) {
        return app.api.ApiCaller.INSTANCE.execute(call, retry);
    }
}
