/*
 * Immutable outcome of a label update across many files. It splits file ids into success, ignore,
 * failure and already-deleted sets, and adds a deleted flag and an auth error code.
 */
package app.synorio;

import app.util.HashCodes;

import java.util.LinkedHashSet;
import java.util.Set;

public final class LabelUpdateResult {
    public final String authErrorCode;
    public final Set failureFileIds;
    public final Set ignoreFileIds;
    public final boolean labelAlreadyDeleted;
    public final Set alreadyDeletedFileIds;
    public final Set successFileIds;

    /**
     * The four sets are stored as the same objects passed in, so later changes to them show
     * through this result.
     */
    public LabelUpdateResult(boolean z, String str, LinkedHashSet linkedHashSet,
                             LinkedHashSet linkedHashSet2, LinkedHashSet linkedHashSet3,
                             LinkedHashSet linkedHashSet4) {
        f8.g_2.e("authErrorCode", str);
        this.labelAlreadyDeleted = z;
        this.authErrorCode = str;
        this.successFileIds = linkedHashSet;
        this.ignoreFileIds = linkedHashSet2;
        this.failureFileIds = linkedHashSet3;
        this.alreadyDeletedFileIds = linkedHashSet4;
    }

    public final String toString() {
        // Starts with "Result(" rather than the class name.
        return "Result(labelAlreadyDeleted=" + this.labelAlreadyDeleted + ", authErrorCode=" + this.authErrorCode + ", successFileIds=" + this.successFileIds + ", ignoreFileIds=" + this.ignoreFileIds + ", failureFileIds=" + this.failureFileIds + ", alreadyDeletedFileIds=" + this.alreadyDeletedFileIds + ")";
    }

    public final int hashCode() {
        // Folds the six fields in constructor order with multiplier 31. A set's hash sums its
        // elements' hashes, so insertion order does not matter.
        int i = Boolean.hashCode(this.labelAlreadyDeleted) * 31;
        int c = HashCodes.combine(this.authErrorCode, i, 31);
        int i1 = (this.successFileIds.hashCode() + c) * 31;
        int i2 = (this.ignoreFileIds.hashCode() + i1) * 31;
        int i3 = (this.failureFileIds.hashCode() + i2) * 31;
        return this.alreadyDeletedFileIds.hashCode() + i3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LabelUpdateResult)) {
            return false;
        }
        LabelUpdateResult labelUpdateResult = (LabelUpdateResult) obj;
        if (this.labelAlreadyDeleted != labelUpdateResult.labelAlreadyDeleted) {
            return false;
        }
        if (!f8.g_2.a(this.authErrorCode, labelUpdateResult.authErrorCode)) {
            return false;
        }
        // Set equality ignores order, so {a, b} and {b, a} inserted in different orders compare
        // equal.
        if (!f8.g_2.a(this.successFileIds, labelUpdateResult.successFileIds)) {
            return false;
        }
        if (!f8.g_2.a(this.ignoreFileIds, labelUpdateResult.ignoreFileIds)) {
            return false;
        }
        if (!f8.g_2.a(this.failureFileIds, labelUpdateResult.failureFileIds)) {
            return false;
        }
        if (!f8.g_2.a(this.alreadyDeletedFileIds,
                labelUpdateResult.alreadyDeletedFileIds)) {
            return false;
        }
        return true;
    }
}
