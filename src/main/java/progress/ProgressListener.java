package progress;

/** The zoom's tap handler as ZoomableImage stores it; ZoomGestureListener calls it as listener.ProgressListener. */
public interface ProgressListener extends listener.ProgressListener {
}
