package e8;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function1: b = invoke. */
public interface l_2 extends Function1<Object, Object> {
    Object b(Object p1);

    @Override
    default Object invoke(Object p1) {
        return b(p1);
    }
}
