package Y3;

/**
 * Stand-in for the touch bookkeeping of com.google.android.material.textfield's drop-down end icon
 * (package-private in Material) under a name the files use.
 */
public class TapTracker {
    public long lastTapTime = Long.MAX_VALUE;
    public boolean active;

    public void handleTap() {
    }
}
