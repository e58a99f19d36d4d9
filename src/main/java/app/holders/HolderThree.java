/*
 * Keeps one PayloadThree, built when the JVM first initializes this class.
 */
package app.holders;

import J6.PayloadThree;

public abstract class HolderThree {
    public static final PayloadThree instance = new PayloadThree();
}
