package config;

/**
 * The app's token holder under another name: {@code endpoint} is the access token (the callers pass
 * it where a token is expected), kept equal to {@code app.api.ApiCaller.token} by
 * {@code app.api.ApiCaller.storeToken}.
 */
public final class ApiCaller {
    public static String endpoint = "";
}
