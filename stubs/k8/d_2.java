package k8;

/**
 * kotlin.ranges.IntProgression; its iterator is handed out as a k8.e_2 (the files read the
 * obfuscated iterator's members).
 */
public class d_2 extends kotlin.ranges.IntProgression {
    public d_2(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public e_2 iterator() {
        return new e_2(super.iterator());
    }
}
