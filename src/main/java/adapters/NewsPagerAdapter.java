/*
 * Feeds the news screen's ViewPager2 with one fragment per entry of the host's tabs list, so the
 * pages follow that list.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.news.NewsListFragment;

import jp.co.ralsanor.mypocket.cloud.news.NewsActivity;

/** One NewsListFragment page per tab of the news screen, its tab passed as "news_type". */
public final class NewsPagerAdapter extends FragmentStateAdapter {
    private final NewsActivity host;

    public NewsPagerAdapter(FragmentActivity activity, NewsActivity host) {
        super(activity);
        this.host = host;
    }

    @Override
    public int getItemCount() {
        // Reads the host's list on each call rather than keeping a copy.
        return host.tabs.size();
    }

    @Override
    public Fragment createFragment(int position) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        // The tab at this position is stored as a Serializable, so every entry of tabs must be
        // Serializable.
        args.putSerializable("news_type", host.tabs.get(position));
        fragment.setArguments(args);
        return fragment;
    }
}
