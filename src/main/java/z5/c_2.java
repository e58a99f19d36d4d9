/*
 * Exposes one static D5.a instance, taken from D5.a.d() when the class is initialized.
 */
package z5;

public final class c_2 implements A5.a {
    public static final D5.a a_2 = D5.a.d();
}
