package O8;

/** Shim for {@code okio.Sink}. */
public interface h_2 extends okio.Sink {
}
