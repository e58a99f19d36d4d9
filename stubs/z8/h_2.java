package z8;

/** Stand-in for the fast-scroll library's PopupStyles under its obfuscated name; a = DEFAULT (leaves the popup as it is). */
public final class h_2 {
    public static final g_2 a = popupView -> { };

    private h_2() {}
}
