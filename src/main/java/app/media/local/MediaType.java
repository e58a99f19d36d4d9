/*
 * Two media kinds, with a lookup from a MIME type string.
 */
package app.media.local;

import types.MimeTypes;

public enum MediaType {
    PHOTO,
    MOVIE;

    public static final MimeTypes codeMap = new MimeTypes(14);

    /** PHOTO for image/*, MOVIE for video/*, null otherwise. */
    public static MediaType fromMimeType(String mimeType) {
        // The match is a case-sensitive prefix test: "image/jpeg" gives PHOTO, "video/mp4" gives
        // MOVIE, and "audio/mpeg" or null gives null.
        if (mimeType == null) return null;
        if (mimeType.startsWith("image/")) return PHOTO;
        if (mimeType.startsWith("video/")) return MOVIE;
        return null;
    }
}
