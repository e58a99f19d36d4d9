package divider;

/** Stand-in for the fast-scroll library's PopupStyles (see z8.h_2) under a name the files use. */
public final class DefaultItemStyle {
    public static final ItemStyle DEFAULT = popupView -> z8.h_2.a.accept(popupView);

    private DefaultItemStyle() {}
}
