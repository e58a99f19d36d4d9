/*
 * Holds one GetFileStatusCoroutine, built once at class load with 9, "NULL" and false.
 */
package app.coroutine;

import app.ui.GetFileStatusCoroutine;

public abstract class NullHolder {

	public static final GetFileStatusCoroutine nullMarker = new GetFileStatusCoroutine(9, "NULL", false);

}
