package k8;

/** kotlin.ranges.IntRange (first, last, step 1); x = IntRange.EMPTY. */
public final class f_2 extends d_2 {
    public static final kotlin.ranges.IntRange x = kotlin.ranges.IntRange.Companion.getEMPTY();

    public f_2(int first, int last, int step) {
        super(first, last, step);
    }
}
