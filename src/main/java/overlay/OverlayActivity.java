package overlay;

import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;

import backup2.ActionListener;
import backup2.SelectMode;
import backup2.SelectionCountListener;
import backup2.SelectionListener;
import backup2.SynoRioListFragment;
import i.l_2;
import jp.co.ralsanor.mypocket.cloud.R;

/**
 * Base of the home screen and the month search results: the host of the file list under the tag
 * "SynoRioListFragment", as the label screen is for its list. Selection runs in an action mode
 * with the count in its title, whose items download, share, label or delete the selected files.
 */
public abstract class OverlayActivity extends l_2
        implements ActionListener, SelectionListener, SelectionCountListener, ActionMode.Callback {
    private ActionMode actionMode;

    /**
     * Starts selection mode with count files selected (the toolbar item passes 0, as View.VISIBLE):
     * the action mode and the list's check marks; subclasses hide their own views meanwhile.
     */
    public void onVisibilityChanged(int count) {
        SynoRioListFragment list = findListFragment();
        if (list == null) {
            return;
        }
        if (actionMode == null) {
            actionMode = startSupportActionMode(this);
            list.setSelectionMode(SelectMode.CHECK_MARK);
        }
        setSelectedCount(count);
    }

    /** getOnBackPressedDispatcher(). */
    public final OnBackPressedDispatcher v() {
        return getOnBackPressedDispatcher();
    }

    public final SynoRioListFragment findListFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("SynoRioListFragment");
        return fragment instanceof SynoRioListFragment ? (SynoRioListFragment) fragment : null;
    }

    @Override
    public void onSelectionCountChanged(int count) {
        onVisibilityChanged(count);
    }

    @Override
    public void setSelectedCount(int count) {
        if (actionMode == null) {
            return;
        }
        actionMode.setTitle(getString(R.string.selected_n, count));
        Menu menu = actionMode.getMenu();
        // The actions stay disabled until a file is selected.
        for (int n = 0; n < menu.size(); n++) {
            menu.getItem(n).setEnabled(count > 0);
        }
    }

    @Override
    public void update() {
        invalidateOptionsMenu();
    }

    @Override
    public void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void clearSelection() {
        finishActionMode();
    }

    @Override
    public void onChanged() {
        finishActionMode();
    }

    @Override
    public void onLoadFinished() {
        invalidateOptionsMenu();
    }

    @Override
    public void onStartDownload() {
    }

    @Override
    public void returnLabelChanged() {
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        getMenuInflater().inflate(R.menu.selection_action_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        SynoRioListFragment list = findListFragment();
        if (list == null) {
            return false;
        }
        int id = item.getItemId();
        if (id == R.id.selection_download) {
            list.startAction();
        } else if (id == R.id.selection_share) {
            list.startShare();
        } else if (id == R.id.selection_label) {
            list.reorganize();
        } else if (id == R.id.selection_delete) {
            list.startDelete();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        SynoRioListFragment list = findListFragment();
        // Cleared while the mode is still set, so the count it reports doesn't start a new one.
        if (list != null && list.getView() != null) {
            list.clearSelection();
        }
        actionMode = null;
    }
}
