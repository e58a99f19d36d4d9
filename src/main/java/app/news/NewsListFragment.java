/*
 * Shows one feed of news items in a vertical list. z() inflates the list layout and keeps its
 * binding. J() later reads a NewsTab from the argument Bundle under "news_type", loads the cached
 * list that matches that tab, and attaches a mode-0 NewsAdapter. z() has to run before J() fills
 * the list, because J() needs the binding.
 */
package app.news;

import newslist.NewsListBinding;

import U7.p_2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import f8.g_2;

import java.util.List;

import p0.y_2;

import app.cloud.NewsFeedLoader;

import app.news.NewsTab;

public final class NewsListFragment extends y_2 {
    public NewsListBinding binding;

    @Override
    public final void J(View view, Bundle bundle) {
        NewsTab tab;
        g_2.e("view", view);
        Bundle bundle2 = this.z;
        if (bundle2 != null) {
            // With no argument Bundle, or no tab stored under "news_type", tab stays null and maps
            // to -1 below.
            tab = (NewsTab) com.bumptech.glide.d_2.A(bundle2, "news_type", NewsTab.class);
        } else {
            tab = null;
        }
        NewsFeedLoader newsFeedLoader = new NewsFeedLoader(16);
        // The switch-map value 1 selects the "news" cache and 2 selects "app_update_news"; any
        // other tab, or a null tab, falls back to p_2.u.
        int switchMap = tab == null ? -1 : y7.b_2.$SwitchMap$y7$a[tab.ordinal()];
        List list;
        if (switchMap != 1) {
            if (switchMap != 2) {
                list = p_2.u;
            } else {
                list = newsFeedLoader.loadCachedList("app_update_news");
            }
        } else {
            list = newsFeedLoader.loadCachedList("news");
        }
        // An empty list leaves the RecyclerView without an adapter or layout manager.
        if (list.isEmpty()) {
            return;
        }
        NewsListBinding listBinding = this.binding;
        if (listBinding != null) {
            Context context = Q();
            // The adapter receives the Context from Q() as its host; ActionClickListener later
            // uses it to open news links.
            NewsAdapter newsAdapter = new NewsAdapter(context, 0, list);
            RecyclerView recyclerView = listBinding.recyclerView;
            recyclerView.setAdapter(newsAdapter);
            recyclerView.getContext();
            // Orientation 1 is LinearLayoutManager.VERTICAL and false means not reversed, so rows
            // go top to bottom in list order.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
            return;
        }
        // Reached only when binding was never set by z(); it ends in an exception.
        g_2.i("binding");
        throw null;
    }

    @Override
    public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        g_2.e("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(jp.co.ralsanor.mypocket.cloud.R.layout.fragment_news_list, viewGroup, false);
        // The layout's root must be the RecyclerView itself, since it serves as both the root view
        // and the list in the binding.
        if (inflate != null) {
            RecyclerView recyclerView = (RecyclerView) inflate;
            this.binding = new NewsListBinding(recyclerView, recyclerView);
            return recyclerView;
        }
        throw new NullPointerException("rootView");
    }
}
