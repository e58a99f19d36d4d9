/*
 * Value object pairing an upload outcome with the Uri used to retry that file. It provides value
 * equality, hashing and a readable string form.
 */
package app.account;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

/**
 * ファイルごとのアップロード結果。
 * uploadState: アップロードの状態。
 * uriForRetry: リトライ対象のファイルを特定するUri。
 */
public final class FileResult {
    public final UploadState uploadState;
    public final Uri uriForRetry;

    public FileResult(final UploadState uploadState, final Uri uriForRetry) {
        this.uploadState = uploadState;
        this.uriForRetry = uriForRetry;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof FileResult)) return false;
        final FileResult that = (FileResult) other;
        // The state is compared by reference, which is sufficient for enum constants. The Uri goes
        // through Intrinsics.areEqual, so two null Uris count as equal.
        return this.uploadState == that.uploadState && Intrinsics.areEqual(this.uriForRetry, that.uriForRetry);
    }

    @Override
    public int hashCode() {
        // hashCode calls hashCode on both fields, so it expects neither to be null, even though
        // equals accepts a null Uri.
        int result = this.uploadState.hashCode();
        result = result * 31 + this.uriForRetry.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "FileResult(uploadState=" + this.uploadState + ", uriForRetry=" + this.uriForRetry + ")";
    }
}
