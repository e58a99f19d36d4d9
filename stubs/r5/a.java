// Stand-in for a Firebase transport value type (r5.a); carries nothing here.
package r5;

public final class a {
}
