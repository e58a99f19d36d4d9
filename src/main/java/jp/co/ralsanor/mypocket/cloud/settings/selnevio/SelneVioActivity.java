/*
 * Shows a contact-restore screen. onCreate inflates the layout and binds the progress text and
 * list. It wires the toolbar with an up button, then creates the TaskHolder presenter and a
 * ContactFileAdapter that shares it. Last, it launches RestoreStartCoroutine on the background
 * dispatcher. Permission results for request code 999 choose between RestoreRunAltCoroutine and
 * ShowRestoreDialogCoroutine, both launched in the lifecycle scope. The presenter's extra field
 * holds the selected ContactFile, which is saved and restored under the "selectedContactFile" key
 * and cleared by finishRestore. The loading, refresh and unavailable helpers post their view
 * changes through runOnUiThread.
 */
package jp.co.ralsanor.mypocket.cloud.settings.selnevio;

import app.cloud.body.TaskHolder;

import selnevio.ContactFileAdapter;
import selnevio.SelneVioDialogListener;
import selnevio.SelneVioListener;
import selnevio.LoadContactsCoroutine;
import selnevio.RestoreRunAltCoroutine;
import selnevio.RestoreStartCoroutine;
import selnevio.ShowRestoreDialogCoroutine;
import selnevio.ShowRestoreErrorDialogCoroutine;

import navigation.BackPressHandler;


import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountController;
import app.account.TaggedHolder;
import app.backup.ContactFile;

import com.bumptech.glide.d_2;

import jp.co.ralsanor.mypocket.cloud.R;

import layouts.ViewFinder;

import runtime.NullChecks;

import base.BaseActivity;

import androidx.fragment.app.FragmentManager;

import coroutines.CoroutineDispatchers;
import coroutines.CoroutineLauncher;

/**
 * 連絡先復元画面
 */
public final class SelneVioActivity extends BaseActivity implements SelneVioDialogListener, SelneVioListener {

    public TaskHolder presenter;
    public TaggedHolder toolbarBinding;
    public ContactFileAdapter contactListAdapter;
    public AccountController binding;

    /**
     * Built in the instance initializer below, so it exists from construction, before onCreate
     * runs.
     */
    public final BackPressHandler fragmentHelper;

    {
        // Runs during construction, ahead of any lifecycle callback; the fragment manager, this
        // activity and 0 go to the back-press handler.
        FragmentManager fm = getSupportFragmentManager();
        NullChecks.checkExpressionNotNull("getSupportFragmentManager(...)", fm);
        fragmentHelper = new BackPressHandler(fm, this, 0);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Sends the toolbar up arrow through the same back-press dispatcher as the system back
        // key; returning true marks the navigation as handled.
        getBackPressDispatcher().onBackPressed();
        return true;
    }

    public final TaskHolder getPresenter() {
        TaskHolder taskHolder = this.presenter;
        // presenter is set only in onCreate, so a call before that throws instead of returning
        // null.
        if (taskHolder != null) {
            return taskHolder;
        }
        NullChecks.throwUninitialized("presenter");
        throw null;
    }

    public final void loadContacts() {
        // Launches LoadContactsCoroutine in the lifecycle scope, so it ends with the activity;
        // unlike the start coroutine in onCreate, no dispatcher is passed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new LoadContactsCoroutine(this, null), 3);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View rootView = getLayoutInflater().inflate(R.layout.activity_contact_restore, null, false);
        // i tracks the ID being looked up, so the exception at the end names the first missing
        // view; it moves to the recycler view ID once the progress text is found.
        int i = R.id.progress;
        TextView textView = (TextView) ViewFinder.findChildViewById(rootView, R.id.progress);
        if (textView != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView != null) {
                // The binding, toolbar binding and content view are set before the presenter,
                // adapter and toolbar code that read them.
                this.binding = new AccountController((ConstraintLayout) rootView, textView, recyclerView);
                NullChecks.checkExpressionNotNull("getRoot(...)", rootView);
                this.toolbarBinding = TaggedHolder.bind((ConstraintLayout) rootView);
                setContentView(rootView);
                this.presenter = new TaskHolder(this);
                // The adapter gets the same presenter instance, so the list and the screen share
                // one selected file.
                this.contactListAdapter = new ContactFileAdapter(getPresenter());
                TaggedHolder taggedHolder = this.toolbarBinding;
                if (taggedHolder != null) {
                    setSupportActionBar((Toolbar) taggedHolder.secondary);
                    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);
                        actionBar.setHomeButtonEnabled(true);
                        actionBar.setDisplayShowTitleEnabled(false);
                    }
                    TaggedHolder taggedHolder2 = this.toolbarBinding;
                    if (taggedHolder2 != null) {
                        ((TextView) taggedHolder2.primary).setText(getString(R.string.contact_restore_title));
                        // This coroutine runs on the background dispatcher, which is why the UI
                        // helpers below post their work to the main thread.
                        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), CoroutineDispatchers.background, new RestoreStartCoroutine(this, null), 2);
                        return;
                    } else {
                        NullChecks.throwUninitialized("toolbarBinding");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitialized("toolbarBinding");
                    throw null;
                }
            }
        }
        // Reached only when a required view is absent; getResourceName turns the numeric ID into
        // its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        NullChecks.checkParameterNotNull("permissions", strArr);
        NullChecks.checkParameterNotNull("grantResults", iArr);
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Only request code 999 is handled here; results for other codes go only to super.
        if (i == 999) {
            // An interrupted request delivers no results and counts as denied
            if (iArr.length > 0 && iArr[0] == 0) {
                // 0 equals PackageManager.PERMISSION_GRANTED, and only the first result is
                // checked, so a grant of the first permission alone starts the restore run.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new RestoreRunAltCoroutine(this, null), 3);
            } else {
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new ShowRestoreDialogCoroutine(this, null), 3);
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        NullChecks.checkParameterNotNull("savedInstanceState", bundle);
        super.onRestoreInstanceState(bundle);
        // Reads back the file stored by onSaveInstanceState; presenter already exists because
        // onCreate runs before this callback.
        getPresenter().extra = (ContactFile) d_2.y(bundle, "selectedContactFile", ContactFile.class);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        NullChecks.checkParameterNotNull("outState", bundle);
        // Stores the selected file under the same key that onRestoreInstanceState reads, so the
        // two key strings must stay equal.
        bundle.putParcelable("selectedContactFile", (ContactFile) getPresenter().extra);
        super.onSaveInstanceState(bundle);
    }

    public static final int classMarker = 0;

    /** Keeps the screen on and shows the progress text while a restore runs. */
    public final void showLoading() {
        runOnUiThread(() -> {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            findViewById(R.id.progress).setVisibility(View.VISIBLE);
        });
    }

    public final void hideLoading() {
        runOnUiThread(() -> {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            findViewById(R.id.progress).setVisibility(View.GONE);
        });
    }

    /** The restore has no more files: loading ends and the selection is cleared. */
    public final void finishRestore() {
        hideLoading();
        // With extra cleared, a later onSaveInstanceState stores no selection.
        getPresenter().extra = null;
    }

    public final void refreshViews() {
        // notifyDataSetChanged redraws every row, since no changed range is tracked.
        runOnUiThread(() -> contactListAdapter.notifyDataSetChanged());
    }

    /** The service cannot be used now: says so. */
    public final void showUnavailable() {
        runOnUiThread(() -> Z1.Dialogs.showError(R.string.contact_restore_unavailable, this));
    }

    public final void showRestoreError() {
        // Goes through a coroutine in the lifecycle scope, like the permission branches, rather
        // than through runOnUiThread.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new ShowRestoreErrorDialogCoroutine(this, null), 3);
    }
}
