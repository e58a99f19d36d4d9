package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.news.NewsTab;

import intents.IntentHelper;

import jp.co.ralsanor.mypocket.cloud.R;

import jp.co.ralsanor.mypocket.cloud.news.NewsActivity;
import jp.co.ralsanor.mypocket.cloud.permission.BackgroundPermissionActivity;

/**
 * Callbacks merged under one name, picked by kind: 11 names the news screen's tabs, 15 takes the
 * answer of the battery-optimization request of BackgroundPermissionActivity.
 */
public final class CallbackHandler implements TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<Object> {
    public final int kind;
    public final Object owner;

    public CallbackHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        NewsActivity activity = (NewsActivity) owner;
        NewsTab newsTab = activity.tabs.get(position);
        tab.setText(newsTab == NewsTab.NEWS ? R.string.news_tab_news : R.string.news_tab_update);
    }

    /** Whatever the answer, the next onboarding screen opens and this one closes. */
    @Override
    public void onActivityResult(Object result) {
        BackgroundPermissionActivity activity = (BackgroundPermissionActivity) owner;
        activity.startActivity(IntentHelper.createNextIntent(activity));
        activity.finish();
    }
}
