package app.media.local;

import types.MimeTypes;

public enum MediaType {
    PHOTO,
    MOVIE;

    public static final MimeTypes codeMap = new MimeTypes(14);
}
