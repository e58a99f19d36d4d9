package I1;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

/*
 * Stand-in for androidx.recyclerview.selection (not served by the registry), written from the
 * calls the files make (backup2/SynoRioListFragment.kt, backup2/SelectionGuard.java). */
/** Selection under its obfuscated name: u = the selected keys. */
public class u_2 extends AbstractSet<String> {
    public final LinkedHashSet<String> u = new LinkedHashSet<>();

    @Override
    public Iterator<String> iterator() {
        return u.iterator();
    }

    @Override
    public int size() {
        return u.size();
    }
}
