package app.cloud.api;

/**
 * The one setting for the server's address. The release build names the API host in three places
 * (the Retrofit base URL in CloudApi, the Glide thumbnail URL in MoviePreviewFragment and the
 * OkHttp contact download in FetchFileCoroutine), each with its own placeholder host; all three are
 * read through {@link #url}. System property {@code mypocket.api.base}, e.g.
 * {@code http://127.0.0.1:8080/}: when set, it replaces the scheme and host of each URL; when not
 * set, each place keeps the URL it was given. CloudApi builds its services once, on first use, so
 * the property must be set before the app's first call.
 */
public final class ApiHost {
    public static final String PROPERTY = "mypocket.api.base";

    private ApiHost() {}

    public static String url(String given) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty()) return given;
        if (!base.endsWith("/")) base = base + "/";
        int slash = given.indexOf('/', given.indexOf("://") + 3);
        return slash < 0 ? base : base + given.substring(slash + 1);
    }
}
