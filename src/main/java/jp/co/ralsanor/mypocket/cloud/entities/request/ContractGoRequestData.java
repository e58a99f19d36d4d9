/*
 * Carries seven strings (mail address, mycocoaid, password, order id, package name, product id,
 * purchase token) as a Parcelable, with value equality, hash and text form over all seven. The
 * five-argument constructor fills the first three with fixed values and lets a bit mask pick
 * defaults for the rest. writeToParcel and Creator.createFromParcel must keep the same field
 * order, because createFromParcel passes the strings straight into the seven-argument constructor
 * in the order it reads them.
 */
package jp.co.ralsanor.mypocket.cloud.entities.request;

import A0.b_2;

import android.os.Parcel;
import android.os.Parcelable;

import f8.g_2;

import p0.f0_2;

public final class ContractGoRequestData implements Parcelable
{
    /**
     * The platform uses this to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ContractGoRequestData> CREATOR = new ContractGoRequestData.Creator();
    private String mailAddress;
    private String mycocoaid;
    private String orderId;
    private String packageName;
    private String password;
    private String productId;
    private String purchaseToken;

    /**
     * mycocoaid and orderId are the only arguments not passed to g_2.e, and they are also the two
     * fields that hashCode treats as possibly null.
     */
    public ContractGoRequestData(final String mailAddress, final String mycocoaid, final String password, final String orderId, final String packageName, final String productId, final String purchaseToken) {
        g_2.e("mailAddress", mailAddress);
        g_2.e("password", password);
        g_2.e("packageName", packageName);
        g_2.e("productId", productId);
        g_2.e("purchaseToken", purchaseToken);
        this.mailAddress = mailAddress;
        this.mycocoaid = mycocoaid;
        this.password = password;
        this.orderId = orderId;
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public final String getMailAddress() {
        return this.mailAddress;
    }

    public final String getMycocoaid() {
        return this.mycocoaid;
    }

    public final String getPassword() {
        return this.password;
    }

    /**
     * As in the constructor, only the mail address and password setters pass their argument to
     * g_2.e; the other setters assign directly.
     */
    public final void setMailAddress(final String mailAddress) {
        g_2.e("<set-?>", mailAddress);
        this.mailAddress = mailAddress;
    }

    public final void setMycocoaid(final String mycocoaid) {
        this.mycocoaid = mycocoaid;
    }

    public final void setOrderId(final String orderId) {
        this.orderId = orderId;
    }

    public final void setPackageName(final String packageName) {
        this.packageName = packageName;
    }

    public final void setPassword(final String password) {
        g_2.e("<set-?>", password);
        this.password = password;
    }

    public final void setProductId(final String productId) {
        this.productId = productId;
    }

    public final void setPurchaseToken(final String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    /**
     * Returning 0 declares that the flattened data contains no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContractGoRequestData)) {
            return false;
        }
        final ContractGoRequestData contractGoRequestData = (ContractGoRequestData)o;
        return g_2.a(this.mailAddress, contractGoRequestData.mailAddress) && g_2.a(this.mycocoaid, contractGoRequestData.mycocoaid) && g_2.a(this.password, contractGoRequestData.password) && g_2.a(this.orderId, contractGoRequestData.orderId) && g_2.a(this.packageName, contractGoRequestData.packageName) && g_2.a(this.productId, contractGoRequestData.productId) && g_2.a(this.purchaseToken, contractGoRequestData.purchaseToken);
    }

    @Override
    public final int hashCode() {
        final String mycocoaid = this.mycocoaid;
        final String orderId = this.orderId;
        // The hash follows the field order mailAddress, mycocoaid, password, orderId, packageName,
        // productId, purchaseToken, with factors of 31 between steps. The two null-allowed fields,
        // mycocoaid and orderId, add 0 when null.
        int hashCode = this.mailAddress.hashCode() * 31;
        int hashCode2;
        if (mycocoaid == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = mycocoaid.hashCode();
        }
        final int k = f0_2.c(this.password, (hashCode + hashCode2) * 31, 31);
        int hashCode3;
        if (orderId != null) {
            hashCode3 = orderId.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        final int l = f0_2.c(this.packageName, (k + hashCode3) * 31, 31);
        final int m = f0_2.c(this.productId, l, 31);
        return this.purchaseToken.hashCode() + m;
    }

    @Override
    public final String toString() {
        final String mailAddress = this.mailAddress;
        final String mycocoaid = this.mycocoaid;
        final String password = this.password;
        final String orderId = this.orderId;
        final String packageName = this.packageName;
        final String productId = this.productId;
        final String purchaseToken = this.purchaseToken;
        final StringBuilder sb = new StringBuilder("ContractGoRequestData(mailAddress=");
        sb.append(mailAddress);
        sb.append(", mycocoaid=");
        sb.append(mycocoaid);
        sb.append(", password=");
        sb.append(password);
        sb.append(", orderId=");
        sb.append(orderId);
        sb.append(", packageName=");
        sb.append(packageName);
        sb.append(", productId=");
        sb.append(productId);
        sb.append(", purchaseToken=");
        return b_2.q(sb, purchaseToken, ')');
    }

    // mask のビットが立っている引数は既定値を使う
    public ContractGoRequestData(final String orderId, final String packageName, final String productId, final String purchaseToken, final int mask) {
        // Only bits 0x8 through 0x40 are tested. The mail address and password are always empty,
        // and mycocoaid is always null. Example: mask 0x48 (0x8 | 0x40) gives a null orderId and
        // an empty purchaseToken, while packageName and productId come from the arguments. Mask
        // 0x10 replaces packageName with a fixed default.
        this("", null, "", (mask & 8) != 0 ? null : orderId, (mask & 0x10) != 0 ? "com.example.storage.premium" : packageName,
                (mask & 0x20) != 0 ? "" : productId, (mask & 0x40) != 0 ? "" : purchaseToken);
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        g_2.e("out", parcel);
        // The write order must match the read order in createFromParcel and the seven-argument
        // constructor's parameter order. A swap would put values into the wrong fields without any
        // error.
        parcel.writeString(this.mailAddress);
        parcel.writeString(this.mycocoaid);
        parcel.writeString(this.password);
        parcel.writeString(this.orderId);
        parcel.writeString(this.packageName);
        parcel.writeString(this.productId);
        parcel.writeString(this.purchaseToken);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(final Parcel parcel) {
            g_2.e("parcel", parcel);
            // Each readString call takes the next string in write order, so the arguments line up
            // from mailAddress through purchaseToken.
            return new ContractGoRequestData(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(final int size) {
            // Returns an array of nulls, sized for the platform to fill.
            return new ContractGoRequestData[size];
        }
    }
}
