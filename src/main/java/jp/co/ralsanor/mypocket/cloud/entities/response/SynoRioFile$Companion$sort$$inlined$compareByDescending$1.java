/*
 * Orders SynoRioFile objects by shot date, newest first.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import android.support.v4.media.session.ComparisonUtils;

import java.util.Comparator;

public final class SynoRioFile$Companion$sort$$inlined$compareByDescending$1<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Passing second before first reverses compareValues, which gives the descending order.
        return ComparisonUtils.compareValues(((SynoRioFile) second).getShotDate(), ((SynoRioFile) first).getShotDate());
    }
}
