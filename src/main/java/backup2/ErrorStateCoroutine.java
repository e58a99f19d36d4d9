/*
 * Coroutine body that reports a LabelTopFragment fetch error. It stops the spinner, but it
 * replaces the list with the $messageRes text only while firstLoad is true, that is, before
 * ContentStateCoroutine has shown content.
 */
package backup2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ErrorStateCoroutine extends Y7.i_2 implements e8.p_2 {
    /**
     * String resource id for the message text. p copies it into each new instance.
     */
    public final int $messageRes;
    public final LabelTopFragment this$0;

    public ErrorStateCoroutine(LabelTopFragment labelTopFragment, int messageRes, W7.d_2 continuation) {
        super(2, continuation);
        this.this$0 = labelTopFragment;
        this.$messageRes = messageRes;
    }

    @Override
    public final W7.d_2 p(W7.d_2 continuation, Object obj) {
        return new ErrorStateCoroutine(this.this$0, this.$messageRes, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((ErrorStateCoroutine) p((W7.d_2) obj2, (p8.B_2) obj)).r(T7.i_2.a);
    }

    @Override
    public final Object r(Object obj) {
        g6.l_2.M(obj);
        LabelTopFragment labelTopFragment = this.this$0;
        // A fetch that ends after the view is destroyed has no views to update.
        if (labelTopFragment.binding == null) {
            return T7.i_2.a;
        }
        ((SwipeRefreshLayout) labelTopFragment.binding.swipeRefresh).setRefreshing(false);
        // Once content has been shown, a failed refresh only stops the spinner and keeps the old
        // list visible.
        if (!labelTopFragment.firstLoad) {
            return T7.i_2.a;
        }
        ((RecyclerView) labelTopFragment.binding.recyclerView).setVisibility(View.GONE);
        ((Group) labelTopFragment.binding.loadingGroup).setVisibility(View.GONE);
        ((TextView) labelTopFragment.binding.messageText).setVisibility(View.VISIBLE);
        ((TextView) labelTopFragment.binding.messageText).setText(this.$messageRes);
        return T7.i_2.a;
    }
}
