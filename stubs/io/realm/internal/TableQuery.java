package io.realm.internal;

import io.realm.M;
import io.realm.internal.objectstore.OsKeyPathMapping;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in for io.realm.internal.TableQuery (Realm has no JVM build): conditions and sort order
 * over the stored objects of one class, read by reflection. u = table, v = native pointer,
 * a = equalTo(mapping, field, RealmAny), d = sort(mapping, fields, orders), e = validateQuery.
 */
public class TableQuery {
    public final Table u;
    public final long v;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;

    public TableQuery(Table table) {
        this.u = table;
        this.v = RealmStore.handle(this);
    }

    public TableQuery equalTo(String fieldName, Object value) {
        Field field = RealmStore.field(u.clazz, fieldName);
        conditions.add(row -> RealmStore.sameValue(RealmStore.read(field, row), value));
        return this;
    }

    public TableQuery a(OsKeyPathMapping mapping, String fieldName, M value) {
        return equalTo(fieldName, value.getValue());
    }

    /** orders: 1 ascending, 2 descending (R8's numbering of Sort), the first field first. */
    public TableQuery d(OsKeyPathMapping mapping, String[] fieldNames, int[] orders) {
        Comparator<Object> comparator = null;
        for (int i = 0; i < fieldNames.length; i++) {
            Field field = RealmStore.field(u.clazz, fieldNames[i]);
            Comparator<Object> byField = (x, y) -> RealmStore.compareValues(RealmStore.read(field, x), RealmStore.read(field, y));
            if (orders[i] == 2) {
                byField = byField.reversed();
            }
            comparator = comparator == null ? byField : comparator.thenComparing(byField);
        }
        order = comparator;
        return this;
    }

    public void e() {
    }

    /** The stored objects that meet every condition, in sort order (else in insertion order). */
    public List<Object> find() {
        List<Object> rows = new ArrayList<>();
        for (Object row : u.sharedRealm.store.snapshot(u.clazz)) {
            boolean match = true;
            for (Predicate<Object> condition : conditions) {
                match &= condition.test(row);
            }
            if (match) {
                rows.add(row);
            }
        }
        if (order != null) {
            rows.sort(order);
        }
        return rows;
    }
}
