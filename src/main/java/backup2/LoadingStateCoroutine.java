/*
 * Coroutine body that puts LabelTopFragment into its loading state. It shows the loading group,
 * hides the list and the message text, and stops the swipe-refresh spinner.
 */
package backup2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class LoadingStateCoroutine extends Y7.i_2 implements e8.p_2 {
    public final LabelTopFragment this$0;

    public LoadingStateCoroutine(LabelTopFragment labelTopFragment, W7.d_2 continuation) {
        super(2, continuation);
        this.this$0 = labelTopFragment;
    }

    @Override
    public final W7.d_2 p(W7.d_2 continuation, Object obj) {
        return new LoadingStateCoroutine(this.this$0, continuation);
    }

    /**
     * Creates a new instance through p, runs its r once with unit, and returns unit.
     */
    @Override
    public final Object i(Object obj, Object obj2) {
        p8.B_2 scope = (p8.B_2) obj;
        LoadingStateCoroutine coroutine = (LoadingStateCoroutine) p((W7.d_2) obj2, scope);
        T7.i_2 unit = T7.i_2.a;
        coroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object obj) {
        g6.l_2.M(obj);
        // Unlike the content and error coroutines, this one reads binding without a null check, so
        // the fragment's view must still exist when it runs.
        LabelTopFragment labelTopFragment = this.this$0;
        ((Group) labelTopFragment.binding.loadingGroup).setVisibility(View.VISIBLE);
        ((RecyclerView) labelTopFragment.binding.recyclerView).setVisibility(View.GONE);
        ((TextView) labelTopFragment.binding.messageText).setVisibility(View.GONE);
        ((SwipeRefreshLayout) labelTopFragment.binding.swipeRefresh).setRefreshing(false);
        return T7.i_2.a;
    }
}
