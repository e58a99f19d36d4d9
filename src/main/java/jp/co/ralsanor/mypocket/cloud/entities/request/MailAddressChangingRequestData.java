/*
 * Request body for changing the mail address, holding one mailAddress string that alone drives
 * equality, hash and toString.
 */
package jp.co.ralsanor.mypocket.cloud.entities.request;

import A0.b_2;

import f8.g_2;

/**
 * メールアドレス変更APIリクエスト向けデータモデル.
 */
public final class MailAddressChangingRequestData
{
    private String mailAddress;

    /**
     * The address is passed to g_2.e before it is stored, and with no setter it keeps that value.
     * hashCode calls its hashCode directly.
     */
    public MailAddressChangingRequestData(final String mailAddress) {
        g_2.e("mailAddress", mailAddress);
        this.mailAddress = mailAddress;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MailAddressChangingRequestData)) {
            return false;
        }
        final MailAddressChangingRequestData mailAddressChangingRequestData = (MailAddressChangingRequestData)o;
        return g_2.a(this.mailAddress, mailAddressChangingRequestData.mailAddress);
    }

    @Override
    public final int hashCode() {
        return this.mailAddress.hashCode();
    }

    @Override
    public final String toString() {
        return b_2.q(new StringBuilder("MailAddressChangingRequestData(mailAddress="), this.mailAddress, ')');
    }
}
