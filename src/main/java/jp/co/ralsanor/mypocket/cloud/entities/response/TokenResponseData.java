/*
 * Holds a token response (token, issued and gracePeriodExpiresDate), exposed through getters, with
 * value equality, hashing and text output over all three fields.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import format.BundleBuilder;

import com.google.gson.annotations.SerializedName;

import checks.ObjectChecks;

import hashing.HashCombiner;

public final class TokenResponseData {

    /**
     * Gson maps the JSON key grace_period_expires_date onto this field.
     */
    @SerializedName("grace_period_expires_date")
    private String gracePeriodExpiresDate;
    private String issued;
    private String token;

    public final String getGracePeriodExpiresDate() {
        return this.gracePeriodExpiresDate;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getAccessToken() { return this.token; } // callers' name for token

    @Override
    public final int hashCode() {
        // token is dereferenced directly, so a null token throws NullPointerException. issued goes
        // through HashCombiner, and a null gracePeriodExpiresDate adds 0.
        int issuedHash = HashCombiner.combine(this.issued, this.token.hashCode() * 31, 31);
        String gracePeriodExpiresDate = this.gracePeriodExpiresDate;
        return issuedHash + (gracePeriodExpiresDate == null ? 0 : gracePeriodExpiresDate.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TokenResponseData(token=");
        sb.append(this.token);
        sb.append(", issued=");
        sb.append(this.issued);
        sb.append(", gracePeriodExpiresDate=");
        return BundleBuilder.buildString(sb, this.gracePeriodExpiresDate, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        TokenResponseData tokenResponseData;
        // The cast and assignment run only after instanceof succeeds, because && stops at the
        // first false test. Then token, issued and gracePeriodExpiresDate are compared in turn.
        return this == obj || ((obj instanceof TokenResponseData) && (ObjectChecks.areEqual(this.token, (tokenResponseData = (TokenResponseData) obj).token) && ObjectChecks.areEqual(this.issued, tokenResponseData.issued) && ObjectChecks.areEqual(this.gracePeriodExpiresDate, tokenResponseData.gracePeriodExpiresDate)));
    }
}
