/*
 * a returns Integer.MAX_VALUE and b returns key_empty_item, a key that SelectionGuard never lets
 * be selected.
 */
package backup2;

public final class EmptyItemKeyProvider extends I1.l_2 {
    @Override // I1.l_2
    public final int a() {
        return Integer.MAX_VALUE;
    }

    @Override // I1.l_2
    public final String b() {
        return "key_empty_item";
    }
}
