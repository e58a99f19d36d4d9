package T7;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * kotlin.Unit: a = Unit.INSTANCE. The files declare locals of type T7.i_2 holding T7.i_2.a, which
 * the final kotlin.Unit can never be a subclass of; so T7.i_2 is an empty interface and a holds the
 * real Unit.INSTANCE, passed as an interface value without a cast (explicitCastArguments does
 * this for interface types, as the bytecode verifier allows). Only Object's members are ever used
 * on it.
 */
public interface i_2 {
    i_2 a = unit();

    private static i_2 unit() {
        try {
            return (i_2) MethodHandles.explicitCastArguments(
                    MethodHandles.constant(Object.class, kotlin.Unit.INSTANCE), MethodType.methodType(i_2.class))
                    .invokeExact();
        } catch (Throwable e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
