/*
 * Carries the apply-info response fields postal, address, mycocoaid and mycocoaidUseFlg, with
 * value equality and text output over all four in that order.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import format.BundleBuilder;

import checks.ObjectChecks;

import hashing.HashCombiner;

public final class GetApplyInfoResponseData {

    /**
     * Typed Object, so equality and hashing of the address depend on whatever object is stored
     * here.
     */
    private Object address;

    private String mycocoaid;

    private String mycocoaidUseFlg;

    private String postal;

    public final String getMycocoaidUseFlg() {
        return this.mycocoaidUseFlg;
    }

    public final String getStatus() { return this.mycocoaidUseFlg; } // callers' name for mycocoaidUseFlg

    @Override
    public final int hashCode() {
        // postal and address are folded first, then mycocoaid through HashCombiner, and
        // mycocoaidUseFlg is added last. postal, address and mycocoaidUseFlg are dereferenced
        // directly, so a null in any of them throws NullPointerException.
        return this.mycocoaidUseFlg.hashCode() + HashCombiner.combine(this.mycocoaid, (this.address.hashCode() + (this.postal.hashCode() * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GetApplyInfoResponseData(postal=");
        sb.append(this.postal);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", mycocoaid=");
        sb.append(this.mycocoaid);
        sb.append(", mycocoaidUseFlg=");
        return BundleBuilder.buildString(sb, this.mycocoaidUseFlg, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetApplyInfoResponseData)) {
            return false;
        }
        GetApplyInfoResponseData getApplyInfoResponseData = (GetApplyInfoResponseData) other;
        // Compares the same four fields that hashCode mixes, so equal objects hash alike.
        return ObjectChecks.areEqual(this.postal, getApplyInfoResponseData.postal) && ObjectChecks.areEqual(this.address, getApplyInfoResponseData.address) && ObjectChecks.areEqual(this.mycocoaid, getApplyInfoResponseData.mycocoaid) && ObjectChecks.areEqual(this.mycocoaidUseFlg, getApplyInfoResponseData.mycocoaidUseFlg);
    }
}
