package io.realm.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for io.realm.internal.OsResults.Iterator (obfuscated name): walks the results. */
public abstract class q_2 implements Iterator<Object> {
    private final OsResults results;
    private int pos = -1;

    protected q_2(OsResults results) {
        this.results = results;
    }

    @Override
    public boolean hasNext() {
        return pos + 1 < results.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException("Cannot access index " + (pos + 1) + " when size is " + results.size());
        }
        // Gives the stored object itself, whereas Realm's iterator has each row converted by a
        // subclass.
        return results.get(++pos);
    }
}
