/*
 * Keeps one SharedPayload, built when the JVM first initializes this class.
 */
package app.holders;

import J6.SharedPayload;

public abstract class SharedHolder {
    public static final SharedPayload instance = new SharedPayload();
}
