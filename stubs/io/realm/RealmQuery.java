/*
 * Each call checks only that the realm is still open, then adds its condition or sort to the
 * TableQuery b, which is built on the table of class c. Results come from running b each time they
 * are asked for.
 */
package io.realm;

import io.realm.internal.OsResults;
import io.realm.internal.TableQuery;

import java.util.List;

/**
 * Stand-in for io.realm.RealmQuery (Realm has no JVM build): a = realm, b = the table query,
 * c = the model class; a(field, value) = equalTo, b() = findFirst.
 */
public class RealmQuery<E> {
    public final K_2 a;
    public final TableQuery b;
    public final Class<E> c;

    RealmQuery(K_2 realm, Class<E> clazz) {
        this.a = realm;
        this.c = clazz;
        this.b = new TableQuery(realm.D.e(clazz));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        a.c();
        b.equalTo(fieldName, value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        a.c();
        b.equalTo(fieldName, value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        a.c();
        b.equalTo(fieldName, value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        a.c();
        b.equalTo(fieldName, value);
        return this;
    }

    public RealmQuery<E> a(String fieldName, String value) {
        return equalTo(fieldName, value);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        a.c();
        b.d(a.D.e, new String[] {fieldName}, new int[] {sortOrder == Sort.DESCENDING ? 2 : 1});
        return this;
    }

    public long count() {
        a.c();
        return b.find().size();
    }

    /** The first stored object that matches (in sort order if sorted), or null. */
    @SuppressWarnings("unchecked")
    public E findFirst() {
        a.c();
        List<Object> rows = b.find();
        return rows.isEmpty() ? null : (E) rows.get(0);
    }

    public E b() {
        return findFirst();
    }

    public RealmResults<E> findAll() {
        a.c();
        a.a();
        return new RealmResults<>(a, OsResults.createFromQuery(a.y, b), c);
    }
}
