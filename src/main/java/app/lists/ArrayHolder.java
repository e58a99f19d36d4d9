/*
 * Holds one ArrayList, created empty with the object; the field is final but the list stays
 * mutable.
 */
package app.lists;

import java.util.ArrayList;

public final class ArrayHolder {
    public final ArrayList items = new ArrayList<>();
}
