/*
 * A singleton three-argument callable: g casts its first argument to c_2 and calls its k with the
 * other two, while the superclass is given arity 3, owner c_2, the name emit and a JVM descriptor.
 */
package app.coroutine;

import W7.d_2;

import e8.q_2;

import f8.f_2;

import app.flow.c_2;

public final class EmitFunctionRef extends f_2 implements q_2 {

    public static final EmitFunctionRef INSTANCE = new EmitFunctionRef(3, c_2.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitFunctionRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object g(Object aCollector, Object aValue, Object aRCont) {
        return ((c_2) aCollector).k(aValue, (d_2) aRCont);
    }
}
