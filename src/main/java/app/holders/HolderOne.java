/*
 * Keeps one PayloadOne, built when the JVM first initializes this class.
 */
package app.holders;

import J6.PayloadOne;

public abstract class HolderOne {
    public static final PayloadOne instance = new PayloadOne();
}
