/*
 * Coroutine body that switches LabelTopFragment to its loaded list. It hides the message and
 * loading views, calls d() on the list adapter, shows the RecyclerView and stops the swipe-refresh
 * spinner. It also clears firstLoad, which ErrorStateCoroutine reads so that later errors leave
 * this list on screen.
 */
package backup2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ContentStateCoroutine extends Y7.i_2 implements e8.p_2 {
    public final LabelTopFragment this$0;

    public ContentStateCoroutine(LabelTopFragment labelTopFragment, W7.d_2 continuation) {
        super(2, continuation);
        this.this$0 = labelTopFragment;
    }

    /**
     * Builds a new instance for the given continuation, bound to the same fragment.
     */
    @Override
    public final W7.d_2 p(W7.d_2 continuation, Object obj) {
        return new ContentStateCoroutine(this.this$0, continuation);
    }

    /**
     * Creates a new instance through p, runs its r once with unit, and returns unit.
     */
    @Override
    public final Object i(Object obj, Object obj2) {
        p8.B_2 scope = (p8.B_2) obj;
        ContentStateCoroutine coroutine = (ContentStateCoroutine) p((W7.d_2) obj2, scope);
        T7.i_2 unit = T7.i_2.a;
        coroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object obj) {
        g6.l_2.M(obj);
        LabelTopFragment labelTopFragment = this.this$0;
        // Cleared before the binding check, so firstLoad is reset even when the view is already
        // gone.
        labelTopFragment.firstLoad = false;
        // A fetch that ends after the view is destroyed has no views to update.
        if (labelTopFragment.binding == null) {
            return T7.i_2.a;
        }
        ((TextView) labelTopFragment.binding.messageText).setVisibility(View.GONE);
        ((Group) labelTopFragment.binding.loadingGroup).setVisibility(View.GONE);
        J1.C_2 adapter = labelTopFragment.getRecyclerViewAdapter();
        adapter.d();
        ((RecyclerView) labelTopFragment.binding.recyclerView).setVisibility(View.VISIBLE);
        ((SwipeRefreshLayout) labelTopFragment.binding.swipeRefresh).setRefreshing(false);
        return T7.i_2.a;
    }
}
