/*
 * Immutable pair of a status and an error code.
 */
package app.synorio;

public final class InternalResult {
    public final String errorCode;
    public final InternalStatus status;

    public InternalResult(InternalStatus status, String str) {
        f8.g_2.e("errorCode", str);
        this.status = status;
        this.errorCode = str;
    }

    public final String toString() {
        return "InternalResult(status=" + this.status + ", errorCode=" + this.errorCode + ")";
    }

    public final int hashCode() {
        // status is weighted by 31 and errorCode is added, so swapping which field differs changes
        // the hash.
        return this.errorCode.hashCode() + (this.status.hashCode() * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InternalResult)) {
            return false;
        }
        InternalResult internalResult = (InternalResult) obj;
        // status is compared by identity, then errorCode through f8.g_2.a; equals returns false at
        // the first mismatch.
        if (this.status != internalResult.status) {
            return false;
        }
        if (!f8.g_2.a(this.errorCode, internalResult.errorCode)) {
            return false;
        }
        return true;
    }
}
