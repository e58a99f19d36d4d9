/*
 * Value type for the login response data: the username type, an optional grace-period expiry date
 * and whether the account was just signed up. equals and hashCode compare all three fields.
 */
package app.login;

import runtime.Intrinsics;

public final class LoginInfo {

    public final String usernameType;

    public final String gracePeriodExpiresDate;

    public final boolean justSignedUp;

    public LoginInfo(String usernameType, String gracePeriodExpiresDate, boolean justSignedUp) {
        this.usernameType = usernameType;
        this.gracePeriodExpiresDate = gracePeriodExpiresDate;
        this.justSignedUp = justSignedUp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginInfo)) {
            return false;
        }
        LoginInfo info = (LoginInfo) obj;
        if (Intrinsics.areEqual(this.usernameType, info.usernameType) && Intrinsics.areEqual(this.gracePeriodExpiresDate, info.gracePeriodExpiresDate) && this.justSignedUp == info.justSignedUp) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: usernameType "a" (hash 97) with a null date and justSignedUp true gives ((97*31
        // + 0) * 31) + 1231 = 94448. A null date adds 0. usernameType is dereferenced directly,
        // while equals compares it null-safely through Intrinsics.areEqual.
        int hc = this.usernameType.hashCode() * 31;
        String gracePeriod = this.gracePeriodExpiresDate;
        return Boolean.hashCode(this.justSignedUp) + ((hc + (gracePeriod == null ? 0 : gracePeriod.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "LoginInfo(usernameType=" + this.usernameType + ", gracePeriodExpiresDate=" + this.gracePeriodExpiresDate + ", justSignedUp=" + this.justSignedUp + ")";
    }
}
