// Stand-in for com.google.firebase.perf.FirebasePerformance under its short name (z5.b_2). No
// trace is sent anywhere: it only keeps the collection setting, c (null = default), with its
// config resolver b and logger d.
package z5;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class b_2 {
    public static final D5.a d = D5.a.d();

    public final B5.a b;
    public Boolean c;

    public b_2() {
        this.b = B5.a.instance();
    }

    public b_2(v4.f_2 app, q5.b_2 remoteConfigProvider, r5.d_2 transport, q5.b_2 transportProvider,
            RemoteConfigManager remoteConfigManager, B5.a config, SessionManager sessionManager) {
        this.b = config;
    }

    public boolean isPerformanceCollectionEnabled() {
        return c == null || c;
    }
}
