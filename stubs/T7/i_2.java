package T7;

/**
 * kotlin.Unit as the files spell it: they declare locals of type T7.i_2 holding T7.i_2.a, which the
 * final kotlin.Unit cannot be, so a is the single value of this type.
 */
public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
