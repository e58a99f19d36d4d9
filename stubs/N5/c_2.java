// Stand-in for FirebaseRemoteConfigSettings and its Builder under their short name:
// a = fetch timeout (s), b = minimum fetch interval (s), a(long) = setMinimumFetchIntervalInSeconds.
package N5;

public final class c_2 {
    public long a = 60L;
    public long b = 43200L;

    public c_2() {
    }

    public c_2(int unused) {
    }

    public c_2 a(long minimumFetchIntervalInSeconds) {
        this.b = minimumFetchIntervalInSeconds;
        return this;
    }
}
