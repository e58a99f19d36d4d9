/*
 * Orders SynoRioFile objects by a delegate comparator and breaks its ties by file name.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import android.support.v4.media.session.ComparisonUtils;

import java.util.Comparator;

public final class SynoRioFile$Companion$sort$$inlined$thenBy$1<T> implements Comparator {
    final Comparator delegate;

    public SynoRioFile$Companion$sort$$inlined$thenBy$1(SynoRioFile$Companion$sort$$inlined$compareByDescending$1 comparator) {
        this.delegate = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Comparator comparator = this.delegate;
        int compare = comparator.compare(first, second);
        // fileName is compared only when the delegate returns 0, and in first-then-second order.
        // So names sort ascending while shot dates sort descending.
        return compare == 0 ? ComparisonUtils.compareValues(((SynoRioFile) first).getFileName(), ((SynoRioFile) second).getFileName()) : compare;
    }
}
