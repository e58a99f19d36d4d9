package f8;

/** kotlin.jvm.internal.Lambda under another name. */
public abstract class h_2 extends kotlin.jvm.internal.Lambda<Object> {
    public h_2(int arity) {
        super(arity);
    }
}
