package Y3;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stand-in for an R8-merged Material textfield callback (kind, target) under its obfuscated name,
 * used as the drop-down's item click listener; Material's own handling is not reachable from here.
 */
public class p_2 implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public p_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
