// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig under the name the files use
// (remoteconfig.RemoteConfig).
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfig extends FirebaseRemoteConfig {
    protected RemoteConfig() {
    }
}
