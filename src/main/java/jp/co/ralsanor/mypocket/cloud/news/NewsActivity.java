/*
 * Builds the news screen. It inflates the layout and checks that the divider, pager and tab layout
 * exist. It then sets up a toolbar with an up button and a custom title, a paged adapter, and a
 * mediator that ties the tab strip to the pager. Once the UI is ready, it saves the newest news
 * title in default shared preferences under last_news_date and logs an open-news analytics event.
 * The two binding fields are filled once in onCreate and read back through null-guarded locals, so
 * every later step depends on the view lookups succeeding first.
 */
package jp.co.ralsanor.mypocket.cloud.news;

import collections.Lists;

import mediators.TabMediator;


import adapters.NewsPagerAdapter;
import app.onboarding.BaseToolbarActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import callbacks.CallbackHandler;

import com.google.android.gms.internal.play_billing.E_2;
import com.google.android.material.tabs.TabLayout;

import views.ViewFinder;

import runtime.Intrinsics;

import java.util.List;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import app.account.TaggedHolder;

import app.cloud.NewsFeedLoader;

import app.billing.ChildViewHelper;

import app.news.NewsTab;

/**
 * お知らせActivity
 */
public final class NewsActivity extends BaseToolbarActivity {
    public static final int INITIAL_VALUE;
    /**
     * Fixed two-entry tab list whose order is NEWS first, then UPDATE.
     */
    public final List<NewsTab> tabs = Lists.listOf(new NewsTab[]{NewsTab.NEWS, NewsTab.UPDATE});
    /**
     * Holds the root layout, pager and tab layout; it stays null until onCreate assigns it.
     */
    public ChildViewHelper binding;
    /**
     * Holds the toolbar and its title view, bound from the same root as binding.
     */
    public TaggedHolder toolbarBinding;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(jp.co.ralsanor.mypocket.cloud.R.layout.activity_news, null, false);
        // ID reported when a required child view is missing
        int missingId = jp.co.ralsanor.mypocket.cloud.R.id.news_tab_divider;
        // Lookups run in the order divider, pager, tab layout. missingId is advanced before each
        // one, so the exception at the end names the first view not found; for example, a layout
        // without news_pager reports news_pager.
        if (ViewFinder.findChildViewById(view, jp.co.ralsanor.mypocket.cloud.R.id.news_tab_divider) != null) {
            missingId = jp.co.ralsanor.mypocket.cloud.R.id.news_pager;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(view, jp.co.ralsanor.mypocket.cloud.R.id.news_pager);
            if (viewPager != null) {
                missingId = jp.co.ralsanor.mypocket.cloud.R.id.tab_layout;
                TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, jp.co.ralsanor.mypocket.cloud.R.id.tab_layout);
                if (tabLayout != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    // The casts below read primary back as the root layout, secondary as the pager
                    // and tertiary as the tab layout.
                    this.binding = new ChildViewHelper(rootLayout, viewPager, tabLayout, 9);
                    this.toolbarBinding = TaggedHolder.bind(rootLayout);
                    ChildViewHelper contentBinding = this.binding;
                    if (contentBinding == null) {
                        Intrinsics.i("binding");
                        throw null;
                    }
                    setContentView((ConstraintLayout) contentBinding.primary);
                    TaggedHolder taggedHolder = this.toolbarBinding;
                    if (taggedHolder == null) {
                        Intrinsics.i("toolbarBinding");
                        throw null;
                    }
                    // The toolbar must be installed as the action bar before getSupportActionBar
                    // is called, or the settings below would not apply to it.
                    setSupportActionBar((Toolbar) taggedHolder.secondary);
                    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        // The up arrow is shown and the built-in title is hidden, because the
                        // title goes into the toolbar's own TextView below.
                        actionBar.setDisplayHomeAsUpEnabled(true);
                        actionBar.setDisplayShowTitleEnabled(false);
                        actionBar.setHomeButtonEnabled(true);
                    }
                    TaggedHolder titleHolder = this.toolbarBinding;
                    if (titleHolder == null) {
                        Intrinsics.i("toolbarBinding");
                        throw null;
                    }
                    ((TextView) titleHolder.primary).setText(getString(jp.co.ralsanor.mypocket.cloud.R.string.news_title));
                    // The pager gets its adapter here, before the mediator below is attached to
                    // the same pager.
                    NewsPagerAdapter pagerAdapter = new NewsPagerAdapter(this, this);
                    ChildViewHelper adapterBinding = this.binding;
                    if (adapterBinding == null) {
                        Intrinsics.i("binding");
                        throw null;
                    }
                    ((ViewPager2) adapterBinding.secondary).setAdapter(pagerAdapter);
                    ChildViewHelper tabBinding = this.binding;
                    if (tabBinding == null) {
                        Intrinsics.i("binding");
                        throw null;
                    }
                    // Links the tab layout to the pager; it runs only after both views have been
                    // found and the adapter has been set.
                    new TabMediator((TabLayout) tabBinding.tertiary, (ViewPager2) tabBinding.secondary, new CallbackHandler(11, this)).attach();
                    NewsFeedLoader newsFeedLoader = new NewsFeedLoader(15);
                    SharedPreferences preferences = E_2.l(this);
                    Intrinsics.d("getDefaultSharedPreferences(...)", preferences);
                    // The newest title is written under last_news_date; when the loader returns
                    // null, the stored value is left unchanged.
                    String latestNewsTitle = newsFeedLoader.getLatestNewsTitle();
                    if (latestNewsTitle != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("last_news_date", latestNewsTitle);
                        editor.apply();
                    }
                    // Logged once per creation, only after the whole screen has been set up.
                    Analytics.instance.track(AnalyticsEvent.OPEN_NEWS);
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returns null; the message appends the
        // resource name held in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
