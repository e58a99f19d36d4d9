package l5;

import io.realm.J_2;
import io.realm.K_2;

/** A Realm transaction picked by kind: 26 = delete every record. */
public final class u_2 implements J_2 {
    private final int kind;

    public u_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void c(K_2 realm) {
        if (kind == 26) {
            ((io.realm.Realm) realm).deleteAll();
        }
    }
}
