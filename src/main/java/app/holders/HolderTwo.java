/*
 * Keeps one PayloadTwo, built when the JVM first initializes this class.
 */
package app.holders;

import J6.PayloadTwo;

public abstract class HolderTwo {
    public static final PayloadTwo instance = new PayloadTwo();
}
