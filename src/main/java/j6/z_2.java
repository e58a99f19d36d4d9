/*
 * Holds a description, a severity, a nanosecond timestamp and two references in final fields.
 * equals, hashCode and toString all cover the same five fields.
 */
package j6;

import java.util.Arrays;

public final class z_2 {
    public final String a;
    public final y_2 b;
    public final long c;
    public final C_2 d;
    public final C_2 e;

    public z_2(String description, y_2 severity, long timestampNanos,
               C_2 subchannelRef) {
        this.a = description;
        com.bumptech.glide.d_2.i(severity, "severity");
        this.b = severity;
        this.c = timestampNanos;
        // The only constructor leaves d null, so channelRef is null in every instance and only e
        // carries a reference.
        this.d = null;
        this.e = subchannelRef;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = false;
        if (!(o instanceof z_2)) {
            return false;
        }
        z_2 other = (z_2) o;
        String str = other.a;
        if (com.bumptech.glide.c_2.c(a, str)
                && com.bumptech.glide.c_2.c(b, other.b)
                && c == other.c
                && com.bumptech.glide.c_2.c(d, other.d)
                && com.bumptech.glide.c_2.c(e, other.e)) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        Object[] objArr = new Object[5];
        // c is boxed to Long so it can go into the array, and Arrays.hashCode accepts the null in
        // slot 3.
        Long valueOf = c;
        C_2 channelRef = this.d;
        C_2 subchannelRef = this.e;
        objArr[0] = a;
        objArr[1] = b;
        objArr[2] = valueOf;
        objArr[3] = channelRef;
        objArr[4] = subchannelRef;
        return Arrays.hashCode(objArr);
    }

    @Override
    public final String toString() {
        G6.k_2 helper = android.support.v4.media.session.b_2.r(this);
        helper.g("description", a);
        helper.g("severity", b);
        // f takes the long value before its label, the reverse of g.
        helper.f(c, "timestampNanos");
        helper.g("channelRef", d);
        helper.g("subchannelRef", e);
        return helper.toString();
    }

}
