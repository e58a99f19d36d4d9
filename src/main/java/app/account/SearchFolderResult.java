/*
 * Immutable outcome of a folder search: the folder id, a file count and the response details. It
 * provides value equality, hashing and a string form.
 */
package app.account;

import app.auth.ResponseInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * フォルダ検索の結果を表す値クラス。
 */
public final class SearchFolderResult {
    public final String folderId;
    public final int fileCount;
    public final ResponseInfo responseInfo;

    public SearchFolderResult(final String folderId, final int fileCount, final ResponseInfo responseInfo) {
        this.folderId = folderId;
        this.fileCount = fileCount;
        this.responseInfo = responseInfo;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchFolderResult)) return false;
        final SearchFolderResult that = (SearchFolderResult) other;
        // Both reference fields are compared through Intrinsics.areEqual, which treats two nulls
        // as equal. The count is compared numerically.
        return Intrinsics.areEqual(this.folderId, that.folderId) && this.fileCount == that.fileCount && Intrinsics.areEqual(this.responseInfo, that.responseInfo);
    }

    @Override
    public int hashCode() {
        // Both reference fields are dereferenced, so hashing expects neither to be null. With a
        // folderId hash h, a count of 5 and a responseInfo hash r, the result is (h*31+5)*31+r.
        int result = this.folderId.hashCode();
        result = result * 31 + this.fileCount;
        result = result * 31 + this.responseInfo.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SearchFolderResult(folderId=" + this.folderId + ", fileCount=" + this.fileCount + ", responseInfo=" + this.responseInfo + ")";
    }
}
