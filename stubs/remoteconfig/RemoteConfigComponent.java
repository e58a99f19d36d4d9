// Stand-in for Firebase's RemoteConfigComponent (remoteconfig.RemoteConfigComponent): get(namespace)
// gives the one Remote Config instance.
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfigComponent {
    public RemoteConfig get(String namespace) {
        return (RemoteConfig) FirebaseRemoteConfig.getInstance();
    }
}
