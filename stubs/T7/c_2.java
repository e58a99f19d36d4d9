package T7;

/**
 * kotlin.Pair as the files use it: new c_2(first, second), fields u = first, v = second. The real
 * class is final with getters only, so this has the same shape.
 */
public final class c_2 {
    public final Object u;
    public final Object v;

    public c_2(Object first, Object second) {
        this.u = first;
        this.v = second;
    }
}
