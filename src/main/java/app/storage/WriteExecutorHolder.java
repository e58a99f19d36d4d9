/*
 * Wraps io.realm.e_2.B once, at class load, in a V_2 exposed as the static writeExecutor.
 */
package app.storage;

import p8.V_2;

public final class WriteExecutorHolder {
    public static final WriteExecutorHolder INSTANCE = new WriteExecutorHolder();

    public static final V_2 writeExecutor;

    static {
        T6.b_2 WRITE_EXECUTOR = io.realm.e_2.B;
        f8.g_2.d("WRITE_EXECUTOR", WRITE_EXECUTOR);
        writeExecutor = new V_2(WRITE_EXECUTOR);
    }
}
