/*
 * Looks up, once at class initialisation, the public addSuppressed method of Throwable that takes
 * a single Throwable parameter, and keeps it in addSuppressedMethod.
 */
package app.reflect;

import f8.Intrinsics;

import java.lang.reflect.Method;

public abstract class ThrowableReflect {
    public static final Method addSuppressedMethod;

    static {
        Object exceptionMethod = null;
        final Method[] declaredMethods = Throwable.class.getMethods();
        final Method[] declaredMethods2 = declaredMethods;
        Intrinsics.checkNotNull(declaredMethods2);
        final int length = declaredMethods.length;
        int i = 0;
        // Look up addSuppressed(Throwable); stays null when it is not available
        while (i < length) {
            final Method method = declaredMethods[i];
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                final Class[] parameterTypes = method.getParameterTypes();
                Intrinsics.d("getParameterTypes(...)", parameterTypes);
                Object o = null;
                // Only a one-parameter overload has its type compared; for any other parameter
                // count o stays null and the method is skipped.
                if (parameterTypes.length == 1) {
                    o = parameterTypes[0];
                }
                if (Intrinsics.areEqual(o, Throwable.class)) {
                    exceptionMethod = method;
                    break;
                }
            }
            ++i;
        }
        // Assigned exactly once here, so callers must check it for null before invoking it.
        addSuppressedMethod = (Method) exceptionMethod;
        for (int length2 = declaredMethods2.length, j = 0; j < length2; ++j) {
            if (Intrinsics.areEqual(declaredMethods2[j].getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
