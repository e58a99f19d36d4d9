/*
 * Handles clicks in a SearchResultActivity, with the behaviour chosen by kind. Kind 1 opens a new
 * MonthPickerFragment under the tag SearchDialogFragment and logs an OPEN_SEARCH_DIALOG event
 * labelled SEARCH_RESULT. Kind 0 and every other kind set result code 0 with an empty Intent and
 * finish the activity.
 */
package app.ui2;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import analytics.LabelTopEvent;

import android.content.Intent;
import android.view.View;

import f8.g_2;

import jp.co.ralsanor.mypocket.cloud.home.search.SearchResultActivity;

public final class ResultClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchResultActivity activity;

    public ResultClickListener(SearchResultActivity searchResultActivity, int i) {
        this.kind = i;
        this.activity = searchResultActivity;
    }

    @Override
    public final void onClick(View view) {
        SearchResultActivity searchResultActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = SearchResultActivity.defaultState;
                g_2.e("this$0", searchResultActivity);
                // 0 is Activity.RESULT_CANCELED, so the calling screen receives a cancellation
                // with an empty data Intent.
                searchResultActivity.setResult(0, new Intent());
                searchResultActivity.finish();
                return;
            case 1:
                int i2 = SearchResultActivity.defaultState;
                g_2.e("this$0", searchResultActivity);
                // A fresh fragment is created on every click, and the analytics event is logged
                // after it is handed off.
                new MonthPickerFragment().a0(searchResultActivity.F(), "SearchDialogFragment");
                Analytics instance = Analytics.INSTANCE;
                Analytics.logEvent(AnalyticsEvent.OPEN_SEARCH_DIALOG, LabelTopEvent.SEARCH_RESULT);
                return;
            default:
                int i3 = SearchResultActivity.defaultState;
                g_2.e("this$0", searchResultActivity);
                searchResultActivity.setResult(0, new Intent());
                searchResultActivity.finish();
                return;
        }
    }
}
