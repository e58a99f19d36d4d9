/*
 * Supplies one of four executors from a lookup object, chosen by the integer kind fixed at
 * construction. Each of the four shared constants carries a kind from 0 to 3. l asks the passed
 * b_2 for the Executor registered under a qualifier class that depends on kind. It passes that
 * executor and a message string to g_2.d, then wraps it in a new V_2.
 */
package app.executors;

import C4.f_2;
import C4.t_2;
import N4.b_2;
import f8.g_2;
import java.util.concurrent.Executor;
import p8.V_2;

public final class ExecutorComponent implements f_2 {

    public static final ExecutorComponent BLOCKING_EXECUTOR = new ExecutorComponent(0);
    public static final ExecutorComponent LITE_EXECUTOR = new ExecutorComponent(1);
    public static final ExecutorComponent BACKGROUND_EXECUTOR = new ExecutorComponent(2);
    public static final ExecutorComponent LIGHTWEIGHT_EXECUTOR = new ExecutorComponent(3);


    /**
     * Read only inside l; any value outside 0 to 2 behaves like 3.
     */
    public final int kind;

    public ExecutorComponent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object l(b_2 c) {
        Executor executor;
        // Kind 0 uses B4.a, 1 uses B4.c_2 and 2 uses B4.b_2. Every other value, including 3, takes
        // the default branch and uses B4.d_2.
        switch (kind) {
            case 0:
                executor = (Executor)c.g(
                        new t_2(B4.a.class, Executor.class)
                );
                g_2.d(
                        "c.get(Qualified.qualifie…a, Executor::class.java))",
                        executor
                );
                return new V_2(executor);

            case 1:
                executor = (Executor)c.g(
                        new t_2(B4.c_2.class, Executor.class)
                );
                g_2.d(
                        "c.get(Qualified.qualifie…a, Executor::class.java))",
                        executor
                );
                return new V_2(executor);

            case 2:
                executor = (Executor)c.g(
                        new t_2(B4.b_2.class, Executor.class)
                );
                g_2.d(
                        "c.get(Qualified.qualifie…a, Executor::class.java))",
                        executor
                );
                return new V_2(executor);

            default:
                executor = (Executor)c.g(
                        new t_2(B4.d_2.class, Executor.class)
                );
                g_2.d(
                        "c.get(Qualified.qualifie…a, Executor::class.java))",
                        executor
                );
                return new V_2(executor);
        }
    }
}
