// Stand-in for the transport factory Firebase Performance is built with (r5.d_2); nothing is sent.
package r5;

public final class d_2 {
}
