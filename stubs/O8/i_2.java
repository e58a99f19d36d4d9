package O8;

/** Shim for {@code okio.Source}. */
public interface i_2 extends okio.Source {
}
