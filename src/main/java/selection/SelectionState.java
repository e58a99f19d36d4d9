package selection;

/**
 * The list's selection as the selection guard reads it: the keys chosen by the user
 * ({@code selectedKeys}, a LinkedHashSet of file ids), the keys still waiting to be applied
 * ({@code pendingKeys}, a LinkedHashSet) and the tracker of the previous selection
 * ({@code previousSelection}, an I1.c_2). The grid's presenter keeps these as selected,
 * deselected and snapshot.
 */
public class SelectionState {
    public Object selectedKeys;
    public Object pendingKeys;
    public Object previousSelection;
}
