/*
 * Request body for changing the login id, wrapping one mycocoaid string that alone drives
 * equality, hash and toString.
 */
package jp.co.ralsanor.mypocket.cloud.entities.request;

import A0.b_2;

import f8.g_2;

/**
 * IDの変更APIリクエスト向けデータモデル.
 */
public final class LoginIdChangingRequestData
{
    private String mycocoaid;

    /**
     * mycocoaid is passed to g_2.e before it is stored. No setter exists, so it keeps this value
     * for the object's life.
     */
    public LoginIdChangingRequestData(final String mycocoaid) {
        g_2.e("mycocoaid", mycocoaid);
        this.mycocoaid = mycocoaid;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginIdChangingRequestData)) {
            return false;
        }
        final LoginIdChangingRequestData loginIdChangingRequestData = (LoginIdChangingRequestData)o;
        return g_2.a(this.mycocoaid, loginIdChangingRequestData.mycocoaid);
    }

    @Override
    public final int hashCode() {
        return this.mycocoaid.hashCode();
    }

    @Override
    public final String toString() {
        return b_2.q(new StringBuilder("LoginIdChangingRequestData(mycocoaid="), this.mycocoaid, ')');
    }
}
