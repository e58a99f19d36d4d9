package P7;

/**
 * The movie preview presenter's state object (MoviePresenter.state). MoviePreviewFragment only
 * creates it; nothing in the tree reads it, so it has no members.
 */
public final class C_2 {
}
