package J1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/** Shim: androidx.recyclerview.widget.DividerItemDecoration under its obfuscated name; a = mDivider. */
public class j extends DividerItemDecoration {
    public Drawable a;

    public j(Context context, int orientation) {
        super(context, orientation);
        this.a = getDrawable();
    }

    /**
     * Assigning a reaches the real divider only at the next draw or offset pass, and a null is
     * ignored.
     */
    private void syncDivider() {
        if (a != null && a != getDrawable()) {
            setDrawable(a);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        syncDivider();
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        syncDivider();
        super.getItemOffsets(outRect, view, parent, state);
    }
}
