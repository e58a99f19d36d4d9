/*
 * Creates one UserIdRecord row inside the realm passed to c, keyed by a fresh random UUID string,
 * and fills it from the four strings given at construction. c first calls c() on the realm. It
 * rejects the class if the configuration's mediator reports it through l, whose message names
 * embedded classes. It then creates the row with that primary key and turns the row into a record
 * through the mediator's m, using the schema's column info. Finally it sets the fields and logs
 * them.
 */
package app.storage;

import io.realm.J_2;
import io.realm.K_2;
import io.realm.X_2;
import io.realm.internal.OsObject;
import io.realm.internal.UncheckedRow;
import io.realm.internal.Util;
import io.realm.internal.y_2;
import io.realm.u_2;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import model.UserIdRecord;

public final class InsertItemTransaction implements J_2 {
    public final String cocoaid;
    public final String myCocoaId;
    public final String name;
    public final String usernameType;

    public InsertItemTransaction(String cocoaid, String myCocoaId, String name, String usernameType) {
        this.cocoaid = cocoaid;
        this.myCocoaId = myCocoaId;
        this.name = name;
        this.usernameType = usernameType;
    }

    @Override
    public final void c(final K_2 realm) {
        // A new UUID on every call means that repeated calls with identical values add separate
        // rows instead of colliding on the primary key.
        final String id2 = UUID.randomUUID().toString();
        realm.c();
        X_2 configuration = realm.w;
        y_2 mediator = configuration.j;
        if (mediator.l(UserIdRecord.class)) {
            throw new IllegalArgumentException("This class is marked embedded. Use `createEmbeddedObject(class, parent, property)` instead:  "
                    + mediator.j(Util.a(UserIdRecord.class)));
        }
        List excludeFields = Collections.emptyList();
        u_2 schema = realm.D;
        final UncheckedRow row_create = OsObject.createWithPrimaryKey(schema.e(UserIdRecord.class), id2);
        io.realm.internal.c_2 columnInfo = schema.b(UserIdRecord.class);
        final UserIdRecord record = (UserIdRecord) configuration.j.m(UserIdRecord.class, realm, row_create, columnInfo, true, excludeFields);
        record.setCocoaid(this.cocoaid);
        String result = this.myCocoaId;
        // A null myCocoaId is stored as the empty string, but the log line below uses the raw
        // value, so it prints null.
        record.setMycocoaid(result == null ? "" : result);
        record.setName(this.name);
        record.setUsernameType(this.usernameType);
        String str = "追加しました. cocoaid : " + this.cocoaid + ", mycocoaid : " + result + ", usernameType：" + this.usernameType;
        f8.g_2.e("msg", str);
    }
}
