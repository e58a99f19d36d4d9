/*
 * Publishes EmitFunctionRef.INSTANCE in a static field at class load, after handing it to q_2.a
 * with 3.
 */
package app.coroutine;

import f8.q_2;

public abstract class EmitHolder {

	public static final e8.q_2 papyrusComponent;

	static {
		EmitFunctionRef ref = EmitFunctionRef.INSTANCE;
		q_2.a(3, ref);
		papyrusComponent = ref;
	}
}
