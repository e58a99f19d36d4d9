package fastscroll;

/** Stand-in for the fast-scroll library's PopupStyles (see z8.h_2) under a name the files use. */
public final class LabelPopupStyle {
    public static final z8.g_2 DEFAULT = z8.h_2.a;

    private LabelPopupStyle() {}
}
