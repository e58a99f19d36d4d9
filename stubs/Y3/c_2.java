package Y3;

/**
 * Stand-in for com.google.android.material.textfield.ClearTextEndIconDelegate (package-private in
 * Material) under its obfuscated name: u = shouldBeVisible, t = animateIcon.
 */
public class c_2 {
    public boolean iconVisible;

    public boolean u() {
        return iconVisible;
    }

    public void t(boolean show) {
        iconVisible = show;
    }
}
