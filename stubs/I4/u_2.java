// Stand-in for the Crashlytics core (CrashlyticsCore); b = its data-collection arbiter.
package I4;

public final class u_2 {
    public static final u_2 INSTANCE = new u_2();

    public final x_2 b = new x_2();

    private u_2() {
    }
}
