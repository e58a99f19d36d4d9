package A8;

import java.util.List;

/** Shim for {@code okhttp3.HttpUrl} (final class): holds the real URL; {@code f} = pathSegments. */
public class u_2 {
    public final okhttp3.HttpUrl url;
    public final List f;

    public u_2(okhttp3.HttpUrl url) {
        this.url = url;
        this.f = url.pathSegments();
    }

    @Override public String toString() { return url.toString(); }
    @Override public boolean equals(Object o) { return o instanceof u_2 && ((u_2) o).url.equals(url); }
    @Override public int hashCode() { return url.hashCode(); }
}
