/*
 * Subclasses supply only l. l is called again on each forwarded call, so a subclass may switch
 * delegates between calls.
 */
package j6;

/**
 * Forwards every call to the instance returned by {@link #l()}.
 */
public abstract class v_2 extends e_2 {
    public abstract e_2 l();

    @Override
    public void a(String message, Throwable cause) {
        l().a(message, cause);
    }

    @Override
    public final void b() {
        l().b();
    }

    @Override
    public final void i(int value) {
        l().i(value);
    }

    @Override
    public final void j(Object value) {
        l().j(value);
    }

    @Override
    public final String toString() {
        G6.k_2 helper = android.support.v4.media.session.b_2.r(this);
        helper.g("delegate", l());
        return helper.toString();
    }
}
