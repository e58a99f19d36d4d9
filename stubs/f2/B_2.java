package f2;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the fast-scroll library's RecyclerViewHelper under its obfuscated name. */
public class B_2 {
    public final RecyclerView view;

    public B_2(RecyclerView view) {
        this.view = view;
    }
}
