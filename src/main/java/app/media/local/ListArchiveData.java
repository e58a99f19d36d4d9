/*
 * Holds a snapshot of list state: position, the loaded items, start and end index and the file
 * count. saveToBundle writes that snapshot into a Bundle under keys with a prefix for each media
 * type. The no-argument constructor gives zeros and a null list, and equals and hashCode compare
 * all five fields, with a null list hashing as 0.
 */
package app.media.local;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.List;

import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile;

import app.cloud.api.MediaType;

import util.UrlUtils;

public final class ListArchiveData {
    public final int position;
    /**
     * This is a raw List, and saveToBundle copies it into a SynoRioFile array, so an element of
     * any other type makes that copy throw ArrayStoreException.
     */
    public final List list;
    public final int startIndex;
    public final int endIndex;
    public final int fileCount;

    public ListArchiveData(int position, List list, int startIndex, int endIndex, int fileCount) {
        this.position = position;
        this.list = list;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.fileCount = fileCount;
    }

    public final void saveToBundle(Bundle outState, MediaType listType) {
        f8.g_2.e("outState", outState);
        // The prefix keeps each list type's state apart in one Bundle; for a prefix p, the keys
        // are pPosition, pList, pStart, pEnd and pFileCount.
        String prefix = UrlUtils.keyPrefix(listType);
        outState.putInt(prefix.concat("Position"), this.position);
        String listKey = prefix.concat("List");
        List<SynoRioFile> list = this.list;
        // A null list is stored as a null array, so the List key is written either way.
        outState.putParcelableArray(listKey, list != null ? (Parcelable[]) list.toArray(new SynoRioFile[0]) : null);
        outState.putInt(prefix.concat("Start"), this.startIndex);
        outState.putInt(prefix.concat("End"), this.endIndex);
        outState.putInt(prefix.concat("FileCount"), this.fileCount);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListArchiveData)) {
            return false;
        }
        ListArchiveData listArchiveData = (ListArchiveData) other;
        if (this.position != listArchiveData.position || !f8.g_2.a(this.list, listArchiveData.list) || this.startIndex != listArchiveData.startIndex || this.endIndex != listArchiveData.endIndex || this.fileCount != listArchiveData.fileCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int positionHash = Integer.hashCode(this.position) * 31;
        List list = this.list;
        return Integer.hashCode(this.fileCount) + ((Integer.hashCode(this.endIndex) + ((Integer.hashCode(this.startIndex) + ((positionHash + (list == null ? 0 : list.hashCode())) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ListArchiveData(position=" + this.position + ", list=" + this.list + ", startIndex=" + this.startIndex + ", endIndex=" + this.endIndex + ", fileCount=" + this.fileCount + ")";
    }

    /**
     * Empty state: position, both indexes and the count are 0, and there is no list.
     */
    public ListArchiveData() {
        this(0, null, 0, 0, 0);
    }
}
