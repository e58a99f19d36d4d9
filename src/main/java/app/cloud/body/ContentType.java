package app.cloud.body;

import java.util.regex.Pattern;

/**
 * A media type ({@code okhttp3.MediaType}, final, held here) as the upload code names it;
 * {@code pattern} is the type/subtype syntax; {@link #parse} gives null for an invalid string.
 */
public final class ContentType {
    public static final Pattern pattern =
            Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public final okhttp3.MediaType mediaType;

    public ContentType(okhttp3.MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public static ContentType parse(String value) {
        okhttp3.MediaType parsed = okhttp3.MediaType.parse(value);
        return parsed == null ? null : new ContentType(parsed);
    }

    @Override public String toString() { return mediaType.toString(); }
}
