package m1;

/** Stand-in for the measurement SDK's flag supplier (b = get). */
public interface g_2 {
    Object b();
}
