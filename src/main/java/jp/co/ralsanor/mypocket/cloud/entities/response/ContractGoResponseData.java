/*
 * Carries the result of a contract request (an application id, an id that may be absent, a
 * password, and creation and expiry dates) and can be passed between Android components as a
 * Parcelable. Gson maps the JSON keys create_date and expires_date to the camel-case fields
 * through @SerializedName, and the other fields use their own names as keys. writeToParcel,
 * Creator.createFromParcel and the constructor's parameters all share one field order: newapplyId,
 * mycocoaid, password, createDate, expiresDate.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import f8.g_2;

import p0.f0_2;

public final class ContractGoResponseData implements Parcelable {

    public static final Parcelable.Creator<ContractGoResponseData> CREATOR = new Creator();

    @SerializedName("create_date")
    private String createDate;

    @SerializedName("expires_date")
    private String expiresDate;

    /**
     * The constructor passes every argument except this one to g_2.e, and hashCode maps a null
     * value here to 0, so this is the one field the code expects may be null.
     */
    private String mycocoaid;

    private String newapplyId;

    private String password;

    /**
     * Parameter order matches the parcel order, which lets createFromParcel feed its reads
     * straight into this constructor.
     */
    public ContractGoResponseData(String newapplyId, String mycocoaid, String password, String createDate, String expiresDate) {
        g_2.e("newapplyId", newapplyId);
        g_2.e("password", password);
        g_2.e("createDate", createDate);
        g_2.e("expiresDate", expiresDate);
        this.mycocoaid = mycocoaid;
        this.newapplyId = newapplyId;
        this.password = password;
        this.createDate = createDate;
        this.expiresDate = expiresDate;
    }

    public final String getMycocoaid() {
        return this.mycocoaid;
    }

    public final String getNewapplyId() {
        return this.newapplyId;
    }

    public final String getPassword() {
        return this.password;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContractGoResponseData)) {
            return false;
        }
        ContractGoResponseData contractGoResponseData = (ContractGoResponseData) obj;
        return g_2.a(this.newapplyId, contractGoResponseData.newapplyId) && g_2.a(this.mycocoaid, contractGoResponseData.mycocoaid) && g_2.a(this.password, contractGoResponseData.password) && g_2.a(this.createDate, contractGoResponseData.createDate) && g_2.a(this.expiresDate, contractGoResponseData.expiresDate);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.newapplyId.hashCode() * 31;
        String mycocoaid = this.mycocoaid;
        // Starts with newapplyId's hash times 31, adds mycocoaid's hash (or 0 for null), then
        // folds in password, createDate and expiresDate in the same order that equals compares
        // them.
        return this.expiresDate.hashCode() + f0_2.c(this.createDate, f0_2.c(this.password, (hashCode + (mycocoaid == null ? 0 : mycocoaid.hashCode())) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContractGoResponseData(newapplyId=");
        sb.append(this.newapplyId);
        sb.append(", mycocoaid=");
        sb.append(this.mycocoaid);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", createDate=");
        sb.append(this.createDate);
        sb.append(", expiresDate=");
        return A0.b_2.q(sb, this.expiresDate, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        g_2.e("out", parcel);
        parcel.writeString(this.newapplyId);
        parcel.writeString(this.mycocoaid);
        parcel.writeString(this.password);
        parcel.writeString(this.createDate);
        parcel.writeString(this.expiresDate);
    }

    public static final class Creator implements Parcelable.Creator<ContractGoResponseData> {
        @Override
        public final ContractGoResponseData createFromParcel(Parcel parcel) {
            g_2.e("parcel", parcel);
            // Reads five strings in the write order, and the positional constructor arguments map
            // the first read to newapplyId and the last to expiresDate.
            return new ContractGoResponseData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final ContractGoResponseData[] newArray(int size) {
            return new ContractGoResponseData[size];
        }
    }
}
