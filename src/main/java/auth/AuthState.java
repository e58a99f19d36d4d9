package auth;

/**
 * The app's token holder under another name: {@code accessToken} is the access token, kept equal to
 * {@code app.api.ApiCaller.token} by {@code app.api.ApiCaller.storeToken}.
 */
public final class AuthState {
    public static String accessToken = "";

    private AuthState() {}
}
