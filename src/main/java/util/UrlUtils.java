/*
 * Reads a photo or movie list's saved state back out of a Bundle: keyPrefix picks the key prefix,
 * readArchive rebuilds a ListArchiveData from the prefixed keys, and restoreFromBundle only
 * forwards to readArchive.
 */
package util;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.cloud.api.MediaType;
import app.media.local.ListArchiveData;
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile;

/** Saves and restores a photo/movie list's position under per-type bundle keys. */
public final class UrlUtils {
    private UrlUtils() {}

    /** "photo", "movie", or "" when no type is given. */
    public static String keyPrefix(MediaType type) {
        if (type == null) return "";
        // Every non-null type other than PHOTO maps to "movie".
        return type == MediaType.PHOTO ? "photo" : "movie";
    }

    public static ListArchiveData readArchive(Bundle bundle, MediaType type) {
        String prefix = keyPrefix(type);
        // For PHOTO the keys read are photoList, photoPosition, photoStart, photoEnd and
        // photoFileCount; an absent array leaves the list null, not empty.
        Parcelable[] saved = bundle.getParcelableArray(prefix.concat("List"));
        List<SynoRioFile> list = null;
        if (saved != null) {
            list = new ArrayList<>();
            for (Parcelable p : saved) list.add((SynoRioFile) p);
        }
        return new ListArchiveData(bundle.getInt(prefix.concat("Position")), list,
                bundle.getInt(prefix.concat("Start")), bundle.getInt(prefix.concat("End")),
                bundle.getInt(prefix.concat("FileCount")));
    }

    public static ListArchiveData restoreFromBundle(Bundle bundle, MediaType type) {
        return readArchive(bundle, type);
    }
}
