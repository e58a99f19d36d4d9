package z8;

import android.view.View;

/** Stand-in for the fast-scroll library's DefaultAnimationHelper under its obfuscated name. */
public class b_2 {
    public final View view;

    public b_2(View view) {
        this.view = view;
    }
}
