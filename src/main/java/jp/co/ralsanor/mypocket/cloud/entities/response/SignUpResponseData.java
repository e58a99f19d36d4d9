/*
 * Holds a sign-up result (newapplyId, password, signupName, mycocoaid) set once through the
 * constructor, with equality, hashing and text output over all four fields in constructor order.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import format.BundleBuilder;

import checks.ObjectChecks;

import hashing.HashCombiner;

public final class SignUpResponseData {

    private String mycocoaid;

    private String newapplyId;

    private String password;

    private String signupName;

    public SignUpResponseData(String newapplyId, String password, String signupName, String mycocoaid) {
        this.newapplyId = newapplyId;
        this.password = password;
        this.signupName = signupName;
        this.mycocoaid = mycocoaid;
    }

    @Override
    public final int hashCode() {
        // newapplyId and mycocoaid are dereferenced directly, so a null in either throws
        // NullPointerException. password and signupName are folded in through HashCombiner between
        // them.
        return this.mycocoaid.hashCode() + HashCombiner.combine(this.signupName, HashCombiner.combine(this.password, this.newapplyId.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // The text lists every field in constructor order, with the last one and the closing
        // parenthesis added by BundleBuilder.buildString.
        StringBuilder sb = new StringBuilder("SignUpResponseData(newapplyId=");
        sb.append(this.newapplyId);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", signupName=");
        sb.append(this.signupName);
        sb.append(", mycocoaid=");
        return BundleBuilder.buildString(sb, this.mycocoaid, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignUpResponseData)) {
            return false;
        }
        SignUpResponseData signUpResponseData = (SignUpResponseData) other;
        // Compares the same four fields that hashCode mixes, so equal instances hash alike.
        return ObjectChecks.areEqual(this.newapplyId, signUpResponseData.newapplyId) && ObjectChecks.areEqual(this.password, signUpResponseData.password) && ObjectChecks.areEqual(this.signupName, signUpResponseData.signupName) && ObjectChecks.areEqual(this.mycocoaid, signUpResponseData.mycocoaid);
    }
}
