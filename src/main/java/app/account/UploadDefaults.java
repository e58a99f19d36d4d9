/*
 * Assigned in a static block, so it is not inlined into callers.
 */
package app.account;

public abstract class UploadDefaults {
    public static final int INITIAL_COUNT;

    static {
        INITIAL_COUNT = 0;
    }
}
