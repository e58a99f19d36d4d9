// Stand-in for Firebase Performance's AndroidLogger (D5.a): d() = getInstance(), b = whether
// logging is on.
package D5;

public final class a {
    private static final a INSTANCE = new a();

    public boolean b = false;

    private a() {
    }

    public static a d() {
        return INSTANCE;
    }
}
