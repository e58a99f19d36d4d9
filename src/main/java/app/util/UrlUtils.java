package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/** Text helpers of the contacts XML: URL-encoded element texts and query values of link hrefs. */
public class UrlUtils {
    /** The value after key in a URL's query (up to the next '&'), or null when key is absent. */
    public static String extractValue(String url, String key) {
        if (url == null) {
            return null;
        }
        int at = url.indexOf(key);
        if (at < 0) {
            return null;
        }
        int from = at + key.length();
        int end = url.indexOf('&', from);
        return end < 0 ? url.substring(from) : url.substring(from, end);
    }

    /** The URL-decoded text (UTF-8); text that is not valid encoding is returned as it is. */
    public static String decodeText(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return text;
        }
    }

    public static String getQueryParam(String url, String key) {
        return extractValue(url, key);
    }

    public static String decode(String text) {
        return decodeText(text);
    }
}
