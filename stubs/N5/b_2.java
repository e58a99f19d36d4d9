// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig under its short name:
// a() = fetchAndActivate(), b = the executor its background calls run on.
package N5;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class b_2 extends app.remoteconfig.RemoteConfig {
    public final Executor b = Runnable::run;

    public b_2() {
    }

    public Task<Boolean> a() {
        return fetchAndActivate();
    }
}
