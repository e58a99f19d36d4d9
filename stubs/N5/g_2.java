// Stand-in for Firebase's RemoteConfigComponent under its short name: a(namespace) = get(namespace).
package N5;

public final class g_2 extends remoteconfig.RemoteConfigComponent {
    public b_2 a(String namespace) {
        return (b_2) get(namespace);
    }
}
