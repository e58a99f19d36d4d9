package J1;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Glide's RecyclerViewPreloader (recyclerview-integration, not served): a scroll
 * listener that would preload images ahead of the scroll; here it preloads nothing.
 */
public class k_2 extends RecyclerView.OnScrollListener {
    public k_2(Object requestManager, Object preloadModelProvider, Object preloadSizeProvider, int maxPreload) {
    }
}
