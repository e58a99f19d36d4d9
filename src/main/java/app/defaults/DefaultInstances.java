/*
 * Holds one shared default Descriptor and a one-element array containing that same instance.
 */
package app.defaults;

import model.Descriptor;

public abstract class DefaultInstances {
    public static final Descriptor DEFAULT_INSTANCE = new Descriptor();
    public static final Descriptor[] DEFAULT_INSTANCES = {DEFAULT_INSTANCE};
}
