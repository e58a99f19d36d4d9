package j4;

/** app.util.UrlUtils under the name this package's callers use. */
public final class UrlUtils extends app.util.UrlUtils {
}
