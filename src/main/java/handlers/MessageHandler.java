package handlers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import jp.co.ralsanor.mypocket.cloud.home.search.SearchResultActivity;

/**
 * Result of the month picker on the search results screen (kind 10, the only kind built): a new
 * year and month replace the shown list. A 0 for either is ignored.
 */
public final class MessageHandler implements FragmentResultListener {
    public final int kind;
    public final Object target;

    public MessageHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        SearchResultActivity activity = (SearchResultActivity) this.target;
        int year = result.getInt("result_year_key");
        int month = result.getInt("result_month_key");
        if (year == 0 || month == 0) {
            return;
        }
        activity.searchYear = year;
        activity.searchMonth = month;
        activity.updateTitle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("SynoRioListFragment");
        if (shown != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(shown).commitNow();
        }
        activity.showResults();
    }
}
