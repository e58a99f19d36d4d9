/*
 * Builds a new b_2 on each get() call from seven providers, two of which supply Firebase
 * Performance's RemoteConfigManager and SessionManager.
 */
package z5;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import v4.f_2;

public final class d_2 implements X6.a {
    public final X6.a a;
    public final X6.a b;
    public final X6.a c;
    public final X6.a d;
    public final X6.a e;
    public final X6.a f;
    public final X6.a g;

    public d_2(C5.a a, C5.a b, C5.a c, C5.a d, C5.a e, C5.a f, C5.a g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override // X6.a
    public final Object get() {
        // Fields b and d both yield q5.b_2, so swapping those constructor arguments would still
        // compile but wire b_2 wrongly. Each cast throws ClassCastException if a provider returns
        // a different type.
        f_2 app = (f_2) this.a.get();
        q5.b_2 provider = (q5.b_2) this.b.get();
        r5.d_2 service = (r5.d_2) this.c.get();
        return new b_2(app, provider, service, (q5.b_2) this.d.get(), (RemoteConfigManager) this.e.get(), (B5.a) this.f.get(), (SessionManager) this.g.get());
    }
}
