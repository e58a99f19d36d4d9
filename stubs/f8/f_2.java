package f8;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionBase;
import kotlin.reflect.KCallable;

/**
 * kotlin.jvm.internal.FunctionReferenceImpl as far as Java can express it. The real class
 * implements the raw FunctionBase, which javac cannot combine with the typed FunctionN that its
 * subclass here (app.coroutine.EmitFunctionRef) implements; so this extends FunctionReference's own
 * base, CallableReference, with the same constructor (arity, owner, name, signature, flags).
 */
public class f_2 extends CallableReference implements FunctionBase<Object> {
    private final int arity;

    public f_2(int arity, Class owner, String name, String signature, int flags) {
        super(NO_RECEIVER, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    protected KCallable computeReflected() {
        throw new UnsupportedOperationException("no reflection on this function reference");
    }

    @Override
    public String toString() {
        return "function " + getName() + " (Kotlin reflection is not available)";
    }
}
