/*
 * Value holding a status, an error code, the IDs that succeeded and the RequestOrigin of a cancel.
 * equals, hashCode and toString all use these four fields.
 */
package app.synorio;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SyncResult {
    public final ResultStatus status;
    public final String errorCode;
    public final Set successFileIds;
    public final RequestOrigin cancelReason;

    /**
     * status and successFileIds must not be null, since hashCode calls their hashCode directly.
     * The set is typed as a LinkedHashSet here but kept as a plain Set.
     */
    public SyncResult(ResultStatus status, String errorCode, LinkedHashSet successFileIds, RequestOrigin requestOrigin) {
        this.status = status;
        this.errorCode = errorCode;
        this.successFileIds = successFileIds;
        this.cancelReason = requestOrigin;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SyncResult)) {
            return false;
        }
        SyncResult other = (SyncResult) o;
        ResultStatus status = other.status;
        if (this.status != status) {
            return false;
        }
        if (!f8.g_2.a(errorCode, other.errorCode)) {
            return false;
        }
        if (!f8.g_2.a(successFileIds, other.successFileIds)) {
            return false;
        }
        // The enum fields compare by identity, while errorCode and successFileIds go through
        // f8.g_2.a.
        return this.cancelReason == other.cancelReason;
    }

    @Override
    public final int hashCode() {
        int hash = status.hashCode() * 31;
        int hash1 = p0.f0_2.c(errorCode, hash, 31);
        int hash2 = (successFileIds.hashCode() + hash1) * 31;
        RequestOrigin requestOrigin = this.cancelReason;
        // A null cancelReason adds 0, so it is the field here that may be null.
        return hash2 + (requestOrigin == null ? 0 : requestOrigin.hashCode());
    }

    @Override
    public final String toString() {
        // The text begins with "Result(", not the class name.
        return "Result(status=" + this.status + ", errorCode=" + this.errorCode + ", successFileIds=" + this.successFileIds + ", cancelReason=" + this.cancelReason + ")";
    }
}
