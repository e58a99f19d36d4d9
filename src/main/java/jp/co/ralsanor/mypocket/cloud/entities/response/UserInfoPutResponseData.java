/*
 * Holds the mail address, mycocoaid and password of a user-info update response as a value object.
 * Its equals, hashCode and toString cover all three fields in that same order.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import strings.BundleBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoPutResponseData {
    private String mailAddress;
    private String mycocoaid;
    private String password;

    public final String getMycocoaid() {
        return this.mycocoaid;
    }

    public final String getMailAddress() { return this.mailAddress; }

    public final String getLoginId() { return this.mycocoaid; } // callers' name for mycocoaid

    public final String getPassword() {
        return this.password;
    }

    @Override
    public final int hashCode() {
        String mailAddress = this.mailAddress;
        // Null fields count as 0. For example, mailAddress "a" (hash 97) with the other two fields
        // null gives 97*31 = 3007, then 3007*31 = 93217, and adding 0 for password returns 93217.
        int mailHash = (mailAddress == null ? 0 : mailAddress.hashCode()) * 31;
        String mycocoaid = this.mycocoaid;
        int combined = (mailHash + (mycocoaid == null ? 0 : mycocoaid.hashCode())) * 31;
        String password = this.password;
        return combined + (password != null ? password.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserInfoPutResponseData(mailAddress=");
        sb.append(this.mailAddress);
        sb.append(", mycocoaid=");
        sb.append(this.mycocoaid);
        sb.append(", password=");
        // The password and the closing ')' are passed to BundleBuilder.appendAndBuild, and its
        // result is returned as the string.
        return BundleBuilder.appendAndBuild(sb, this.password, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserInfoPutResponseData)) {
            return false;
        }
        UserInfoPutResponseData data = (UserInfoPutResponseData) o;
        // Intrinsics.areEqual makes nulls match each other, so two instances with all fields null
        // are equal and both hash to 0.
        if (!Intrinsics.areEqual(this.mailAddress, data.mailAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mycocoaid, data.mycocoaid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, data.password)) {
            return false;
        }
        return true;
    }
}
