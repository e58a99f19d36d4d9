/*
 * Coroutine body that scrolls LabelTopFragment's RecyclerView to the position $it given at
 * construction. p copies that position into each new instance, and i runs r once with unit.
 */
package backup2;

import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentLabelTopBinding;

public final class RecyclerScrollCoroutine extends Y7.i_2 implements e8.p_2 {
    public final int $it;
    public final LabelTopFragment this$0;

    public RecyclerScrollCoroutine(LabelTopFragment labelTopFragment, int position, W7.d_2 continuation) {
        super(2, continuation);
        this.this$0 = labelTopFragment;
        this.$it = position;
    }

    @Override
    public final W7.d_2 p(W7.d_2 continuation, Object obj) {
        return new RecyclerScrollCoroutine(this.this$0, this.$it, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        p8.B_2 scope = (p8.B_2) obj;
        RecyclerScrollCoroutine coroutine = (RecyclerScrollCoroutine) p((W7.d_2) obj2, scope);
        T7.i_2 unit = T7.i_2.a;
        coroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object obj) {
        g6.l_2.M(obj);
        // binding is read without a null check, so this must run while the fragment's view exists.
        FragmentLabelTopBinding fragmentLabelTopBinding = this.this$0.binding;
        ((RecyclerView) fragmentLabelTopBinding.recyclerView).scrollToPosition(this.$it);
        return T7.i_2.a;
    }
}
