// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig under the name the files use
// (app.remoteconfig.RemoteConfig).
package app.remoteconfig;

public class RemoteConfig extends remoteconfig.RemoteConfig {
    protected RemoteConfig() {
    }
}
