package app.preview;

import app.cloud.api.MediaType;

/** The switch table of ButtonClickListener: MediaType ordinal -> case (1 photo, 2 movie). */
final class PreviewSwitchMap {
    static final int[] mediaTypeOrdinals = new int[MediaType.values().length];

    static {
        mediaTypeOrdinals[MediaType.PHOTO.ordinal()] = 1;
        mediaTypeOrdinals[MediaType.MOVIE.ordinal()] = 2;
    }

    private PreviewSwitchMap() {}
}
