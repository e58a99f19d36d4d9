/*
 * A Realm transaction body whose action is chosen by kind.
 */
package F0;

import java.util.List;

import io.realm.J_2;
import io.realm.K_2;

/** A Realm transaction picked by kind: 2 = insertOrUpdate(the list). */
public final class w_2 implements J_2 {
    private final int kind;
    private final Object arg;

    public w_2(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void c(K_2 realm) {
        // Only kind 2 acts, and it needs arg to be a List; any other kind returns without touching
        // the realm.
        if (kind == 2) {
            ((io.realm.Realm) realm).insertOrUpdate((List<?>) arg);
        }
    }
}
