/*
 * Holds a force-update response's build number, title and message, and turns them into a
 * ForceUpdateInfo when all three are present. equals, hashCode and toString cover the same three
 * fields in the order buildNo, title, message.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import format.BundleBuilder;

import checks.ObjectChecks;

import jp.co.ralsanor.mypocket.cloud.entities.remoteconfig.ForceUpdateInfo;

public final class ForceUpdateResponseData {

    private Integer buildNo;

    private String message;

    private String title;

    // Returns null unless build number, title and message are all present.
    public final ForceUpdateInfo toForceUpdateInfo() {
        ForceUpdateInfo forceUpdateInfo;
        // The build number is unboxed only after the null test, so a missing value gives null
        // instead of throwing. Example: buildNo 5, title "T" and message null returns null at the
        // message check.
        Integer buildNo = this.buildNo;
        if (buildNo != null) {
            int intValue = buildNo.intValue();
            String title = this.title;
            if (title == null) {
                return null;
            }
            String message = this.message;
            if (message == null) {
                return null;
            }
            forceUpdateInfo = new ForceUpdateInfo(intValue, title, message);
        } else {
            forceUpdateInfo = null;
        }
        return forceUpdateInfo;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ForceUpdateResponseData(buildNo=");
        sb.append(this.buildNo);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", message=");
        return BundleBuilder.buildString(sb, this.message, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ForceUpdateResponseData)) {
            return false;
        }
        ForceUpdateResponseData forceUpdateResponseData = (ForceUpdateResponseData) other;
        return ObjectChecks.areEqual(this.buildNo, forceUpdateResponseData.buildNo) && ObjectChecks.areEqual(this.title, forceUpdateResponseData.title) && ObjectChecks.areEqual(this.message, forceUpdateResponseData.message);
    }

    @Override
    public final int hashCode() {
        Integer buildNo = this.buildNo;
        // Each field folds in as (previous + field hash) * 31, with a null field counting as 0.
        // Example: buildNo 1 with both strings null gives (1*31+0)*31+0 = 961.
        int hashCode = (buildNo == null ? 0 : buildNo.hashCode()) * 31;
        String title = this.title;
        int hashCode2 = (hashCode + (title == null ? 0 : title.hashCode())) * 31;
        String message = this.message;
        return hashCode2 + (message != null ? message.hashCode() : 0);
    }
}
