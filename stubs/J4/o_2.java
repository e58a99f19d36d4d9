// Stand-in for a Firebase R8-merged callable (kind): kind 1 = FirebaseRemoteConfig's
// setConfigSettings body (applies the settings to the instance).
package J4;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

public final class o_2 implements Callable<Object> {
    private final Object owner;
    private final int kind;
    private final Object value;

    public o_2(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object call() {
        if (kind == 1) {
            ((FirebaseRemoteConfig) owner).setConfigSettingsAsync(value);
        }
        return null;
    }
}
