package divider;

/** Stand-in for the fast-scroll library's popup style (see z8.g_2) under a name the files use. */
public interface ItemStyle extends z8.g_2 {
}
