// Stand-in for a Firebase Performance config flag holder (B5.c_2): G() = getInstance().
package B5;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    private c_2() {
    }

    public static c_2 G() {
        return INSTANCE;
    }
}
