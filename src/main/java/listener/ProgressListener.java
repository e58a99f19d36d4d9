package listener;

/** A one-argument callback returning a value (the zoom's single-tap handler returns a Boolean). */
public interface ProgressListener {
    Object invoke(Object value);
}
