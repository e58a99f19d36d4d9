/*
 * Immutable totals for a batch of uploads: error flags, the Uris to retry, and counts of
 * successes, duplicates and failures. failureCountForDisplay is not passed in but derived from the
 * retry list size. The List constructor copies its input into a new ArrayList, while the ArrayList
 * constructor keeps the list it is given.
 */
package app.account;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UploadSummary {
    public final boolean hasAuthError;
    public final boolean hasNoSpaceLeftError;
    public final List retryUriList;
    public final int failureCountForDisplay;
    public final int duplicatedCount;
    public final int successCount;
    public final int failureCountForAnalytics;

    /**
     * Stores retryUriList without copying, so later changes made through the caller's reference
     * also appear here. The argument must not be null, since size() is called on it.
     */
    public UploadSummary(final boolean hasAuthError, final boolean hasNoSpaceLeftError, final ArrayList retryUriList, final int duplicatedCount, final int successCount, final int failureCountForAnalytics) {
        this.hasAuthError = hasAuthError;
        this.hasNoSpaceLeftError = hasNoSpaceLeftError;
        this.retryUriList = retryUriList;
        this.duplicatedCount = duplicatedCount;
        this.successCount = successCount;
        this.failureCountForAnalytics = failureCountForAnalytics;
        // With three retry Uris this is 3. It is computed once, so the value goes stale if the
        // list is changed later.
        this.failureCountForDisplay = retryUriList.size();
    }

    /**
     * A caller whose argument is statically typed ArrayList reaches the other constructor instead,
     * so it gets no copy.
     */
    public UploadSummary(final boolean hasAuthError, final boolean hasNoSpaceLeftError, final List retryUriList, final int duplicatedCount, final int successCount, final int failureCountForAnalytics) {
        this(hasAuthError, hasNoSpaceLeftError, new ArrayList(retryUriList), duplicatedCount, successCount, failureCountForAnalytics);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof UploadSummary)) return false;
        final UploadSummary that = (UploadSummary) other;
        // failureCountForDisplay is left out because it follows from the list size, which the list
        // comparison already covers.
        return this.hasAuthError == that.hasAuthError
        && this.hasNoSpaceLeftError == that.hasNoSpaceLeftError && Intrinsics.areEqual(this.retryUriList, that.retryUriList)
        && this.duplicatedCount == that.duplicatedCount && this.successCount == that.successCount && this.failureCountForAnalytics == that.failureCountForAnalytics;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. Each later field is folded in
        // as result * 31 + value.
        int result = Boolean.hashCode(this.hasAuthError);
        result = result * 31 + Boolean.hashCode(this.hasNoSpaceLeftError);
        result = result * 31 + this.retryUriList.hashCode();
        result = result * 31 + this.duplicatedCount;
        result = result * 31 + this.successCount;
        result = result * 31 + this.failureCountForAnalytics;
        return result;
    }

    @Override
    public String toString() {
        // Prints only the size of the retry list, not its Uris, so the individual Uris do not
        // appear in the output.
        return "hasAuthError = " + this.hasAuthError + ", hasNoSpaceLeftError = " + this.hasNoSpaceLeftError + ", retryUriList.size = " + this.retryUriList.size() + ", failureCountForDisplay = " + this.failureCountForDisplay + ", duplicatedCount = " + this.duplicatedCount + ", successCount = " + this.successCount + ", failureCountForAnalytics = " + this.failureCountForAnalytics;
    }
}
