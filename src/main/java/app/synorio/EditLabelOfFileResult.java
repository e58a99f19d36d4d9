/*
 * Immutable value describing the outcome of a label edit on one file, with equality and hashing
 * over all five fields.
 */
package app.synorio;

import app.auth.ApiStatus;
import app.util.HashCodes;

public final class EditLabelOfFileResult {
    public final String fileId;
    public final ApiStatus responseType;
    public final String errorCode;
    public final boolean labelAlreadyAttached;
    public final boolean labelAlreadyDeleted;

    public EditLabelOfFileResult(String str, ApiStatus apiStatus, String str2, boolean z, boolean z2,
                                 int i) {
        // Bits of i override arguments. Bit 4 forces errorCode to "", bit 8 forces
        // labelAlreadyAttached false, and bit 16 forces labelAlreadyDeleted false. Bits 1 and 2
        // change nothing. Example: i = 12 gives an empty errorCode and false for attached,
        // whatever z holds.
        if ((i & 4) != 0) {
            str2 = "";
        }
        f8.g_2.e("fileId", str);
        f8.g_2.e("responseType", apiStatus);
        f8.g_2.e("errorCode", str2);
        this.fileId = str;
        this.responseType = apiStatus;
        this.errorCode = str2;
        this.labelAlreadyAttached = (i & 8) != 0 ? false : z;
        this.labelAlreadyDeleted = (i & 16) != 0 ? false : z2;
    }

    public final String toString() {
        return "EditLabelOfFileResult(fileId=" + this.fileId + ", responseType=" + this.responseType + ", errorCode=" + this.errorCode + ", labelAlreadyAttached=" + this.labelAlreadyAttached + ", labelAlreadyDeleted=" + this.labelAlreadyDeleted + ")";
    }

    public final int hashCode() {
        // Each field is folded in with multiplier 31, in declaration order, and HashCodes.combine
        // handles the errorCode step, so equal objects hash alike.
        int i = this.fileId.hashCode() * 31;
        int i1 = (this.responseType.hashCode() + i) * 31;
        int c = HashCodes.combine(this.errorCode, i1, 31);
        int i2 = (Boolean.hashCode(this.labelAlreadyAttached) + c) * 31;
        return Boolean.hashCode(this.labelAlreadyDeleted) + i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditLabelOfFileResult)) {
            return false;
        }
        EditLabelOfFileResult editLabelOfFileResult = (EditLabelOfFileResult) obj;
        // responseType is compared by identity, and the strings are compared through f8.g_2.a.
        if (f8.g_2.a(this.fileId, editLabelOfFileResult.fileId) && this.responseType == editLabelOfFileResult.responseType && f8.g_2.a(
                this.errorCode, editLabelOfFileResult.errorCode) && this.labelAlreadyAttached == editLabelOfFileResult.labelAlreadyAttached && this.labelAlreadyDeleted == editLabelOfFileResult.labelAlreadyDeleted) {
            return true;
        }
        return false;
    }
}
