package T7;

/** kotlin.Triple as the files use it: fields u, v, w = first, second, third (the real class is final). */
public final class g_2 {
    public final Object u;
    public final Object v;
    public final Object w;

    public g_2(Object first, Object second, Object third) {
        this.u = first;
        this.v = second;
        this.w = third;
    }
}
