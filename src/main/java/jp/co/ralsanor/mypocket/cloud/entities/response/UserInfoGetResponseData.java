/*
 * Holds seven nullable string fields of a user-info response as a value object whose equals,
 * hashCode and toString cover every field. All three walk the fields in one fixed order:
 * mailAddress, cocoaid, mycocoaid, diskTotal, diskPrivateUsed, diskGroup, notes. As a result, two
 * instances with the same field values compare equal and hash alike.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import strings.BundleBuilder;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;

public final class UserInfoGetResponseData {
    /**
     * No field is assigned anywhere in this class, and any of them may be null, which every method
     * below tolerates.
     */
    private String cocoaid;
    private String diskGroup;
    private String diskPrivateUsed;
    private String diskTotal;
    private String mailAddress;
    private String mycocoaid;
    private String notes;

    public final String getCocoaid() {
        return this.cocoaid;
    }

    public final String getDiskPrivateUsed() {
        return this.diskPrivateUsed;
    }

    public final String getDiskTotal() {
        return this.diskTotal;
    }

    public final String getMailAddress() {
        return this.mailAddress;
    }

    public final String getMycocoaid() {
        return this.mycocoaid;
    }

    @Override
    public final int hashCode() {
        // A null mailAddress contributes 0 before the multiply by 31, and a null
        // notes contributes 0 below.
        int afterMail = (this.mailAddress == null ? 0 : this.mailAddress.hashCode()) * 31;
        // Each later field is folded into the running value by HashCombiner.combine, given the
        // field, the value so far and 31. The call order fixes the result, so reordering these
        // lines changes every hash.
        int afterCocoaid = HashCombiner.combine(this.cocoaid, afterMail, 31);
        String mycocoaid = this.mycocoaid;
        // mycocoaid is folded inline instead: its hash, or 0 when it is null, is added to the
        // running value, which is then multiplied by 31 for the next field.
        int afterMycocoaid = (afterCocoaid + (mycocoaid == null ? 0 : mycocoaid.hashCode())) * 31;
        int afterDiskTotal = HashCombiner.combine(this.diskTotal, afterMycocoaid, 31);
        int afterDiskPrivateUsed = HashCombiner.combine(this.diskPrivateUsed, afterDiskTotal, 31);
        int afterDiskGroup = HashCombiner.combine(this.diskGroup, afterDiskPrivateUsed, 31);
        // notes is the last field, so its hash is added without a further multiply by 31.
        return (this.notes == null ? 0 : this.notes.hashCode()) + afterDiskGroup;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserInfoGetResponseData(mailAddress=");
        sb.append(this.mailAddress);
        sb.append(", cocoaid=");
        sb.append(this.cocoaid);
        sb.append(", mycocoaid=");
        sb.append(this.mycocoaid);
        sb.append(", diskTotal=");
        sb.append(this.diskTotal);
        sb.append(", diskPrivateUsed=");
        sb.append(this.diskPrivateUsed);
        sb.append(", diskGroup=");
        sb.append(this.diskGroup);
        sb.append(", notes=");
        return BundleBuilder.appendAndBuild(sb, this.notes, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserInfoGetResponseData)) {
            return false;
        }
        UserInfoGetResponseData data = (UserInfoGetResponseData) o;
        // Fields are compared with Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise calls equals. The first mismatch returns false.
        if (!Intrinsics.areEqual(this.mailAddress, data.mailAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cocoaid, data.cocoaid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mycocoaid, data.mycocoaid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.diskTotal, data.diskTotal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.diskPrivateUsed, data.diskPrivateUsed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.diskGroup, data.diskGroup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notes, data.notes)) {
            return false;
        }
        return true;
    }
}
