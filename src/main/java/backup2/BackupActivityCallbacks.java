/*
 * Handles three callbacks for BackupActivity, all through the one activity reference. A bundle
 * with a year and month opens SearchResultActivity for the current photo or movie tab and logs the
 * event. A list of URIs starts a manual backup of only those items. A bottom-navigation tap swaps
 * the shown fragment and updates the menu. The search path reads the tab that is selected when the
 * result arrives, not the tab that was selected when the search was asked for.
 */
package backup2;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import analytics.Analytics;
import databinding.ActivityBackupBinding;
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity;
import jp.co.ralsanor.mypocket.cloud.home.search.SearchResultActivity;
import app.cloud.api.MediaType;

public final class BackupActivityCallbacks implements P3.k_2, p0.X_2, f.b_2, P3.p_2 {
    public final BackupActivity activity;

    public BackupActivityCallbacks(BackupActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens search results for the picked year and month, filtered to the media type of the tab
     * selected now. The request key is not checked.
     */
    @Override
    public final void b(String requestKey, Bundle result) {
        int intValue = BackupActivity.DEFAULT_FLAG;
        BackupActivity backupActivity = this.activity;
        int year = result.getInt("result_year_key");
        int month = result.getInt("result_month_key");
        // getInt returns 0 for an absent key. So a bundle that is missing either value, or that
        // holds 0, returns before anything is opened or logged.
        if (year == 0 || month == 0) {
            return;
        }
        ActivityBackupBinding activityBackupBinding = backupActivity.binding;
        MediaType mediaType = null;
        int selectedItemId = activityBackupBinding.bottomNavigation.getSelectedItemId();
        // Only the movie and photo tabs have a file type to search in
        if (selectedItemId != jp.co.ralsanor.mypocket.cloud.R.id.nav_movie) {
            if (selectedItemId == jp.co.ralsanor.mypocket.cloud.R.id.nav_photo) {
                mediaType = MediaType.PHOTO;
            }
        } else {
            mediaType = MediaType.MOVIE;
        }
        // On any other tab mediaType stays null and the result is dropped. Only the year is
        // logged, not the month.
        if (mediaType != null) {
            // The extras carry month, year and the MediaType. For example, month 3 on the photo
            // tab sends extra_search_month 3 with MediaType.PHOTO.
            Intent intent = new Intent(backupActivity, SearchResultActivity.class);
            intent.putExtra("extra_search_month", month);
            intent.putExtra("extra_search_file_type", mediaType);
            intent.putExtra("extra_search_year", year);
            backupActivity.startActivity(intent);
            Analytics analytics = Analytics.INSTANCE;
            Bundle params = Analytics.newParams();
            params.putInt("year", year);
            Analytics.tracker.logEvent("open_search_result", params);
        }
    }

    /**
     * The argument is cast to List without a check, so any other type throws ClassCastException.
     * An empty list starts nothing.
     */
    @Override
    public final void c(Object uriList) {
        List list = (List) uriList;
        int intValue = BackupActivity.DEFAULT_FLAG;
        BackupActivity backupActivity = this.activity;
        if (!list.isEmpty()) {
            // The click handler's backup-all path passes null here, but this path always passes a
            // non-empty list.
            backupActivity.startManualBackup(list);
        }
    }

    /**
     * The bottom navigation (the drawer's items stay unhandled): the photo and movie tabs show the
     * file list of that type, the label tab the label list, and the home tab takes the list away so
     * the backup status shows. The menu items follow the tab (updateMenuVisibility).
     */
    @Override
    public final boolean onNavigationItemSelected(android.view.MenuItem item) {
        BackupActivity backupActivity = this.activity;
        int id = item.getItemId();
        Bundle args = new Bundle();
        androidx.fragment.app.Fragment fragment;
        if (id == jp.co.ralsanor.mypocket.cloud.R.id.nav_photo || id == jp.co.ralsanor.mypocket.cloud.R.id.nav_movie) {
            fragment = new SynoRioListFragment();
            // Photo and movie use the same fragment class and differ only in screen_type.
            // select_mode is always NONE from this path.
            args.putSerializable("screen_type", id == jp.co.ralsanor.mypocket.cloud.R.id.nav_photo ? ScreenType.PHOTO : ScreenType.MOVIE);
            args.putSerializable("select_mode", SelectMode.NONE);
        } else if (id == jp.co.ralsanor.mypocket.cloud.R.id.nav_info_item) {
            fragment = new LabelTopFragment();
            args.putSerializable("screen_type", BackupTab.CATEGORY);
        } else if (id == jp.co.ralsanor.mypocket.cloud.R.id.nav_info) {
            // Home adds no new fragment. It removes the fragment tagged SynoRioListFragment, if
            // there is one, and still updates the menu for the home id.
            androidx.fragment.app.FragmentManager manager = backupActivity.getSupportFragmentManager();
            androidx.fragment.app.Fragment shown = manager.findFragmentByTag("SynoRioListFragment");
            if (shown != null) manager.beginTransaction().remove(shown).commit();
            backupActivity.updateMenuVisibility(id);
            return true;
        } else {
            // Any other item id is reported as not handled, and the menu is left as it is.
            return false;
        }
        // Arguments are attached before showFragment, because androidx rejects new arguments once
        // a fragment's state has been saved.
        fragment.setArguments(args);
        backupActivity.showFragment(fragment);
        backupActivity.updateMenuVisibility(id);
        return true;
    }
}
