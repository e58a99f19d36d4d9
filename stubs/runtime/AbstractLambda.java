package runtime;

/** kotlin.jvm.internal.Lambda under another name. */
public abstract class AbstractLambda extends kotlin.jvm.internal.Lambda<Object> {
    public AbstractLambda(int arity) {
        super(arity);
    }
}
