/*
 * Holds one news row's views and the NewsAdapter that created it; binding reads the views and
 * hands the adapter to the row's click listener.
 */
package app.news;

import J1.d0_2;

import rowbinding.FragmentLabelTopBinding;

public final class NewsViewHolder extends d0_2 {
    public final NewsAdapter adapter;
    public final FragmentLabelTopBinding binding;

    public NewsViewHolder(NewsAdapter newsAdapter, FragmentLabelTopBinding fragmentLabelTopBinding) {
        super(fragmentLabelTopBinding.root);
        this.adapter = newsAdapter;
        this.binding = fragmentLabelTopBinding;
    }
}
