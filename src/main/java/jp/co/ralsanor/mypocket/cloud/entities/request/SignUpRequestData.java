/*
 * Sign-up request body with mycocoaid, newapplyId and password, each passed to g_2.e in the
 * constructor. Equality, hash and toString use all three, in that order.
 */
package jp.co.ralsanor.mypocket.cloud.entities.request;

import A0.b_2;

import f8.g_2;

import p0.f0_2;

public final class SignUpRequestData
{
    private String mycocoaid;
    private String newapplyId;
    private String password;

    public SignUpRequestData(final String mycocoaid, final String newapplyId, final String password) {
        g_2.e("mycocoaid", mycocoaid);
        g_2.e("newapplyId", newapplyId);
        g_2.e("password", password);
        this.mycocoaid = mycocoaid;
        this.newapplyId = newapplyId;
        this.password = password;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignUpRequestData)) {
            return false;
        }
        final SignUpRequestData signUpRequestData = (SignUpRequestData)o;
        return g_2.a(this.mycocoaid, signUpRequestData.mycocoaid) && g_2.a(this.newapplyId, signUpRequestData.newapplyId) && g_2.a(this.password, signUpRequestData.password);
    }

    @Override
    public final int hashCode() {
        // The hash starts from mycocoaid's hash times 31, folds in newapplyId through f0_2.c and
        // then adds password's hash, so field order affects the result.
        return this.password.hashCode() + f0_2.c(this.newapplyId, this.mycocoaid.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        final String mycocoaid = this.mycocoaid;
        final String newapplyId = this.newapplyId;
        final String password = this.password;
        final StringBuilder sb = new StringBuilder("SignUpRequestData(mycocoaid=");
        sb.append(mycocoaid);
        sb.append(", newapplyId=");
        sb.append(newapplyId);
        sb.append(", password=");
        // b_2.q receives the builder, the last field and the closing parenthesis, and produces the
        // final text.
        return b_2.q(sb, password, ')');
    }
}
