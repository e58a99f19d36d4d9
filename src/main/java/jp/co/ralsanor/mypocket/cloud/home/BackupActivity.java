/*
 * Hosts the backup home screen, with a drawer, a toolbar, bottom navigation, a swipe-to-refresh
 * backup panel and a fragment container for media lists. onCreate builds the view binding by hand,
 * wires every listener to small adapter objects, and creates the BackupPresenter. It then replays
 * a command passed in from the tutorial, but only on a fresh start. initRequestState runs in both
 * onCreate and onResume and publishes backupCallback through the static BackupUploader.fileSource;
 * onPause clears that field again. The toolbar menu items depend on the selected bottom tab and on
 * whether the fragment tagged "SynoRioListFragment" has any items.
 */
package jp.co.ralsanor.mypocket.cloud.home;

import I8.l_2;

import app.account.BackupUploader;
import app.account.ClearHandler;
import app.account.SetupRealmJob;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import analytics.LabelTopEvent;
import app.cloud.api.MediaType;
import backup.BackupPresenter;
import bundles.BundleBuilder;
import callbacks.CallbackHolder;
import databinding.ActivityBackupBinding;
import app.cloud.callback.ConfirmDialogFragment;
import app.cloud.callback.DialogButtons;
import app.cloud.callback.MessageSource;
import app.media.local.ListArchiveData;
import app.media.local.MediaBackupSettings;
import app.cloud.NewsFeedLoader;
import overlay.OverlayActivity;
import app.ui2.MonthPickerFragment;
import switches.SwitchCheckedListener;
import app.ui.ClickDispatcher;
import util.UrlUtils;

import backup2.BackupAction;
import backup2.BackupActionMap;
import backup2.BackupActivityCallbacks;
import backup2.BackupClickHandler;
import backup2.BackupContract;
import backup2.LabelCommandHandler;
import backup2.CallbackAdapter;
import backup2.DetailFragment;
import backup2.FinishBackupCoroutine;
import backup2.IndexedCallbackAdapter;
import backup2.OverlayLayoutListener;
import backup2.SynoRioListFragment;
import backup2.ScheduleBackupJobCoroutine;
import backup2.SimpleCallbackAdapter;
import backup2.StopRefreshCoroutine;
import backup2.StoragePermissionContinuation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.IntentCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import jp.co.ralsanor.mypocket.cloud.R;
import jp.co.ralsanor.mypocket.cloud.backupservice.ManualBackupService;
import jp.co.ralsanor.mypocket.cloud.news.NewsActivity;

import java.util.List;
import java.util.UUID;

import p8.D_2;

/**
 * Implements BackupContract so the presenter and the callback adapters can call back into the
 * screen, and OnRefreshListener for the swipe gesture.
 */
public final class BackupActivity extends OverlayActivity implements BackupContract, SwipeRefreshLayout.OnRefreshListener {
    public static final int DEFAULT_FLAG;
    public BackupPresenter presenter;
    public String requestId;
    public ConfirmDialogFragment messageDialog;
    public ActivityBackupBinding binding;
    public ListArchiveData photoState = new ListArchiveData();
    public ListArchiveData movieState = new ListArchiveData();
    /**
     * Starts true and stays true until the first onResume, so showErrorDialog ignores requests
     * that arrive before the screen is visible or after it pauses.
     */
    public boolean paused = true;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * activity reaches STARTED; registering later in the lifecycle throws.
     */
    public final ActivityResultLauncher resultLauncher;
    /**
     * Built once per activity instance and handed to BackupUploader.fileSource on each
     * initRequestState, so the static field points at this screen's handler only while it is
     * resumed.
     */
    public final LabelCommandHandler backupCallback;

    static {
        DEFAULT_FLAG = 0;
    }

    public BackupActivity() {
        g.a contract = new g.a(4);
        resultLauncher = registerForActivityResult(contract, new BackupActivityCallbacks(this));
        backupCallback = new LabelCommandHandler(this);
    }

    // Tracks the analytics event with a label that depends on the command passed from the tutorial.
    public static void dispatchTutorialCommand(AnalyticsEvent event, BackupAction command) {
        // A null command maps to -1 without touching the ordinals table. Index 1 tracks with the
        // TUTORIAL label and index 2 with AFTER_COACHMARK; any other index tracks nothing.
        int commandIndex = command == null ? -1 : BackupActionMap.ordinals[command.ordinal()];
        if (commandIndex == -1) {
            Analytics.instance.trackEvent(event);
        } else if (commandIndex == 1) {
            Analytics.track(event, LabelTopEvent.TUTORIAL);
        } else if (commandIndex == 2) {
            Analytics.track(event, LabelTopEvent.AFTER_COACHMARK);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assembled by hand. Before each lookup, missingId is set to the view about
        // to be checked, so the exception below names the first absent view; for example, if
        // backup_refresh is missing, the chain stops with missingId set to backup_refresh.
        View root = getLayoutInflater().inflate(R.layout.activity_backup, null, false);
        ActivityBackupBinding inflated = null;
        int missingId = R.id.auto_backup_switch;
        SwitchCompat autoBackupSwitch = ViewBindings.findChildViewById(root, R.id.auto_backup_switch);
        if (autoBackupSwitch != null) {
            missingId = R.id.auto_backup_text;
            if (ViewBindings.findChildViewById(root, R.id.auto_backup_text) != null) {
                missingId = R.id.backup_divider;
                if (ViewBindings.findChildViewById(root, R.id.backup_divider) != null) {
                    missingId = R.id.backup_mask;
                    View backupMask = ViewBindings.findChildViewById(root, R.id.backup_mask);
                    if (backupMask != null) {
                        missingId = R.id.backup_refresh;
                        SwipeRefreshLayout backupRefresh = ViewBindings.findChildViewById(root, R.id.backup_refresh);
                        if (backupRefresh != null) {
                            missingId = R.id.backup_view;
                            BackupView backupView = ViewBindings.findChildViewById(root, R.id.backup_view);
                            if (backupView != null) {
                                missingId = R.id.bottom_navigation;
                                BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(root, R.id.bottom_navigation);
                                if (bottomNavigation != null) {
                                    // The root itself is the DrawerLayout, and it is passed to the
                                    // binding twice: once as the root and once as the drawerLayout
                                    // field.
                                    DrawerLayout drawerLayout = (DrawerLayout) root;
                                    missingId = R.id.fragment_container;
                                    // fragment_container, status_icon and status_text are checked
                                    // for presence but not stored; fragment_container is looked up
                                    // again by id in showFragment.
                                    if (ViewBindings.findChildViewById(root, R.id.fragment_container) != null) {
                                        missingId = R.id.nav_view;
                                        NavigationView navView = ViewBindings.findChildViewById(root, R.id.nav_view);
                                        if (navView != null) {
                                            missingId = R.id.status_icon;
                                            if (ViewBindings.findChildViewById(root, R.id.status_icon) != null) {
                                                missingId = R.id.status_text;
                                                if (ViewBindings.findChildViewById(root, R.id.status_text) != null) {
                                                    missingId = R.id.toolbar_title;
                                                    TextView toolbarTitle = ViewBindings.findChildViewById(root, R.id.toolbar_title);
                                                    if (toolbarTitle != null) {
                                                        missingId = R.id.toolbar;
                                                        Toolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
                                                        if (toolbar != null) {
                                                            inflated = new ActivityBackupBinding(drawerLayout, autoBackupSwitch, backupMask,
                                                                    backupRefresh, backupView, bottomNavigation, drawerLayout, navView,
                                                                    toolbarTitle, toolbar);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (inflated == null) {
            // Reached whenever any link in the chain fails, so the layout must contain every id
            // checked above.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        binding = inflated;
        setContentView(inflated.drawerLayout);
        // Publishes the callbacks and a fresh requestId before the presenter is created; onResume
        // repeats this, so the state is renewed on each return to the screen.
        initRequestState();
        // Null when the screen was not opened from the tutorial; both click handlers below receive
        // it even then.
        BackupAction tutorialCommand = IntentCompat.getSerializableExtra(getIntent(), "key_command_from_tutorial", BackupAction.class);
        presenter = new BackupPresenter(this);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        Menu navMenu = binding.navView.getMenu();
        navMenu.findItem(R.id.nav_version_info).setTitle(getString(R.string.nav_version_label, "4.12.2", Integer.valueOf(154)));
        MenuItem menuItemBackup = navMenu.findItem(R.id.nav_service_data_security);
        CharSequence navBackupTitle = menuItemBackup.getTitle();
        SpannableString backupTitle = new SpannableString(navBackupTitle);
        // Spanning from 0 to the full length restyles the whole title of that single drawer item
        // with LeftMenuTextStyle.
        backupTitle.setSpan(new TextAppearanceSpan(this, R.style.LeftMenuTextStyle), 0, backupTitle.length(), 0);
        menuItemBackup.setTitle(backupTitle);
        // A null tint list keeps the drawer's and the bottom bar's icons in their own colours
        // instead of the theme tint.
        binding.navView.setItemIconTintList(null);
        binding.navView.setNavigationItemSelectedListener(new BackupActivityCallbacks(this));
        binding.bottomNavigation.setOnItemSelectedListener(new BackupActivityCallbacks(this));
        binding.bottomNavigation.setItemIconTintList(null);
        // Both buttons share one handler type; the last argument, 0 or 1, is what separates the
        // all-items button from the select button.
        binding.backupView.setOnAllBackupButtonClickListener(new BackupClickHandler(this, tutorialCommand, 0));
        binding.backupView.setOnSelectBackupButtonClickListener(new BackupClickHandler(this, tutorialCommand, 1));
        binding.backupMask.setOnClickListener(new ClickDispatcher(24, this));
        binding.backupRefresh.setOnRefreshListener(this);
        D_2.r(LifecycleOwnerKt.getLifecycleScope(this), null, new ScheduleBackupJobCoroutine(this, null), 3);
        Analytics.instance.trackEvent(AnalyticsEvent.OPEN_BACKUP);
        // Results from the month picker opened in onOptionsItemSelected come back under this
        // request key while the activity is at least started.
        getSupportFragmentManager().setFragmentResultListener(
                "SearchDialogFragment_request_key", this, new BackupActivityCallbacks(this));
        // Runs only on a fresh creation, so recreating the screen, for example after a rotation,
        // does not start a second backup or repeat the coachmark.
        if (savedInstanceState == null) {
            int commandIndex = tutorialCommand == null ? -1 : BackupActionMap.ordinals[tutorialCommand.ordinal()];
            switch (commandIndex) {
                case 1:
                    dispatchTutorialCommand(AnalyticsEvent.MANUAL_ALL_BACKUP_START, tutorialCommand);
                    // A null list starts a backup with no "uri_list" extra, the same call made
                    // after storage permission is granted.
                    startManualBackup(null);
                    break;
                case 2:
                    // The listener is attached to the backup view's container so that it runs once
                    // that container has been laid out.
                    binding.backupView.getBinding().container.getViewTreeObserver()
                            .addOnGlobalLayoutListener(new OverlayLayoutListener(this));
                    break;
            }
        }
        D_2.r(LifecycleOwnerKt.getLifecycleScope(this), null, new FinishBackupCoroutine(this, null), 3);
        l_2.b(v(), this, new CallbackAdapter(this, 3));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.backup_toolbar_base, menu);
        // The menu exists only from this point, so visibility is applied here for the tab already
        // selected.
        updateMenuVisibility(binding.bottomNavigation.getSelectedItemId());
        updateNewsIcon();
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_search:
                LabelTopEvent searchLabel;
                // Search is offered only on the photo and movie tabs; on any other tab the click
                // is reported as unhandled and not passed to super.
                switch (binding.bottomNavigation.getSelectedItemId()) {
                    case R.id.nav_photo:
                        searchLabel = LabelTopEvent.PHOTO_LIST;
                        break;
                    case R.id.nav_movie:
                        searchLabel = LabelTopEvent.MOVIE_LIST;
                        break;
                    default:
                        searchLabel = null;
                        break;
                }
                if (searchLabel == null) {
                    return false;
                }
                Analytics.track(AnalyticsEvent.OPEN_SEARCH_DIALOG, searchLabel);
                new MonthPickerFragment().show(getSupportFragmentManager(), "SearchDialogFragment");
                return true;
            case R.id.menu_all_backup:
                // Goes through this class's override, which hides the bottom navigation whatever
                // visibility value is passed.
                onVisibilityChanged(View.VISIBLE);
                return true;
            case R.id.menu_news:
                startActivity(new Intent(getApplication(), NewsActivity.class));
                return true;
            case R.id.menu_backup_help:
                new DetailFragment().show(getSupportFragmentManager(), "BackupHelpDialog");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so it replaces the empty ListArchiveData objects created with the
        // fields and the default toolbar title.
        binding.toolbarTitle.setText(savedInstanceState.getString("navTitle"));
        photoState = UrlUtils.restoreFromBundle(savedInstanceState, MediaType.PHOTO);
        movieState = UrlUtils.restoreFromBundle(savedInstanceState, MediaType.MOVIE);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The title and both list states are written under the same keys that
        // onRestoreInstanceState reads, with the MediaType keeping the photo and movie entries
        // apart.
        outState.putString("navTitle", binding.toolbarTitle.getText().toString());
        photoState.saveToBundle(outState, MediaType.PHOTO);
        movieState.saveToBundle(outState, MediaType.MOVIE);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        paused = false;
        initRequestState();
        binding.backupView.updateViews();
        updateNewsIcon();
        // The listener is detached before setChecked so that syncing the switch with the stored
        // setting does not fire SwitchCheckedListener as if the user had toggled it.
        binding.autoBackupSwitch.setOnCheckedChangeListener(null);
        binding.autoBackupSwitch.setChecked(MediaBackupSettings.isMobileBackupAllowed());
        binding.autoBackupSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this, 1));
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
        // Clears the static reference so the uploader stops reaching this paused screen;
        // initRequestState restores it on the next resume.
        BackupUploader.fileSource = null;
        // Null only before the first initRequestState; after that a ClearHandler is handed to
        // D_2.u on every pause.
        if (requestId != null) {
            D_2.u(new ClearHandler(2, null));
        }
    }

    public final void initRequestState() {
        BackupUploader.fileSource = backupCallback;
        // Every slot is filled with a small adapter bound to this activity; the int argument picks
        // the callback each adapter forwards, so reordering them changes which screen method
        // answers which slot.
        CallbackHolder callbacks = new CallbackHolder();
        callbacks.callback1 = new CallbackAdapter(this, 1);
        callbacks.callback2 = new IndexedCallbackAdapter(this, 1);
        callbacks.callback3 = new SimpleCallbackAdapter(0, this);
        callbacks.callback4 = new IndexedCallbackAdapter(this, 2);
        callbacks.callback5 = new IndexedCallbackAdapter(this, 3);
        callbacks.callback6 = new CallbackAdapter(this, 2);
        callbacks.callback7 = new IndexedCallbackAdapter(this, 4);
        callbacks.callback8 = new IndexedCallbackAdapter(this, 5);
        callbacks.callback9 = new IndexedCallbackAdapter(this, 6);
        callbacks.callback10 = new CallbackAdapter(this, 0);
        callbacks.callback11 = new IndexedCallbackAdapter(this, 0);
        // A new random id is made on each call and stored only after the SetupRealmJob has been
        // handed to D_2.u; the local name shadows the field.
        String requestId = UUID.randomUUID().toString();
        D_2.u(new SetupRealmJob(callbacks, null));
        this.requestId = requestId;
    }

    public final void updateNewsIcon() {
        // Returns early when the toolbar menu is not yet inflated, for example when called from
        // onResume before onCreateOptionsMenu.
        MenuItem newsItem = binding.toolbar.getMenu().findItem(R.id.menu_news);
        if (newsItem == null) {
            return;
        }
        NewsFeedLoader loader = (NewsFeedLoader) getPresenter().newsLoader;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String lastReadDate = prefs.getString("last_news_date", null);
        String newestDate = loader.getLatestNewsTitle();
        // The loader's latest value and the stored "last_news_date" are compared as plain strings,
        // so the order is lexicographic; for example "b" against "a" gives the unread icon. A null
        // latest value always shows the normal icon, and a missing stored value counts as unread.
        boolean hasUnread = newestDate != null
                && (lastReadDate == null || newestDate.compareTo(lastReadDate) > 0);
        newsItem.setIcon(hasUnread
                ? R.drawable.ic_news_unread
                : R.drawable.ic_news);
    }

    @Override
    public final void onVisibilityChanged(final int visibility) {
        super.onVisibilityChanged(visibility);
        BottomNavigationView bottomNavigationView = binding.bottomNavigation;
        // Hidden on every call, regardless of the visibility argument; onSupportActionModeFinished
        // below is what shows the bar again.
        bottomNavigationView.setVisibility(View.GONE);
    }

    @Override
    public final void onSupportActionModeFinished(final ActionMode mode) {
        super.onSupportActionModeFinished(mode);
        BottomNavigationView bottomNavigationView = binding.bottomNavigation;
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    public final void updateMenuVisibility(int selectedNavId) {
        SynoRioListFragment listFragment;
        Menu menu = binding.toolbar.getMenu();
        // The info tab shows news and help and hides search and all-backup; the photo and movie
        // tabs do the reverse; nav_info_item hides all four. Any other id leaves the menu as it
        // was.
        switch (selectedNavId) {
            case R.id.nav_info:
                MenuItem menuNews2 = menu != null ? menu.findItem(R.id.menu_news) : null;
                if (menuNews2 != null) menuNews2.setVisible(true);
                MenuItem menuHelp2 = menu != null ? menu.findItem(R.id.menu_backup_help) : null;
                if (menuHelp2 != null) menuHelp2.setVisible(true);
                MenuItem searchItem2 = menu != null ? menu.findItem(R.id.menu_search) : null;
                if (searchItem2 != null) searchItem2.setVisible(false);
                MenuItem allBackupItem2 = menu != null ? menu.findItem(R.id.menu_all_backup) : null;
                if (allBackupItem2 != null) allBackupItem2.setVisible(false);
                break;
            case R.id.nav_photo:
            case R.id.nav_movie:
                MenuItem menuNews1 = menu != null ? menu.findItem(R.id.menu_news) : null;
                if (menuNews1 != null) menuNews1.setVisible(false);
                MenuItem menuHelp1 = menu != null ? menu.findItem(R.id.menu_backup_help) : null;
                if (menuHelp1 != null) menuHelp1.setVisible(false);
                MenuItem searchItem1 = menu != null ? menu.findItem(R.id.menu_search) : null;
                if (searchItem1 != null) {
                    // Finds the list placed by showFragment, which uses the same tag; with no such
                    // fragment, or an empty adapter, both search and all-backup stay hidden.
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("SynoRioListFragment");
                    listFragment = fragment instanceof SynoRioListFragment ? (SynoRioListFragment) fragment : null;
                    searchItem1.setVisible(listFragment != null && listFragment.getAdapter().getItemCount() > 0);
                }
                MenuItem allBackupItem1 = menu != null ? menu.findItem(R.id.menu_all_backup) : null;
                if (allBackupItem1 != null) {
                    Fragment fragment2 = getSupportFragmentManager().findFragmentByTag("SynoRioListFragment");
                    listFragment = fragment2 instanceof SynoRioListFragment ? (SynoRioListFragment) fragment2 : null;
                    allBackupItem1.setVisible(listFragment != null && listFragment.getAdapter().getItemCount() > 0);
                }
                break;
            case R.id.nav_info_item:
                MenuItem menuNews3 = menu != null ? menu.findItem(R.id.menu_news) : null;
                if (menuNews3 != null) menuNews3.setVisible(false);
                MenuItem menuHelp3 = menu != null ? menu.findItem(R.id.menu_backup_help) : null;
                if (menuHelp3 != null) menuHelp3.setVisible(false);
                MenuItem searchItem3 = menu != null ? menu.findItem(R.id.menu_search) : null;
                if (searchItem3 != null) searchItem3.setVisible(false);
                MenuItem allBackupItem3 = menu != null ? menu.findItem(R.id.menu_all_backup) : null;
                if (allBackupItem3 != null) allBackupItem3.setVisible(false);
                break;
        }
    }

    public final void showErrorDialog(int messageRes) {
        // While paused the error is dropped, not queued, so a failure reported in the background
        // is never shown later.
        if (paused) return;
        ConfirmDialogFragment dialog = messageDialog;
        // At most one error dialog is kept: the previous one is dismissed before its replacement
        // is stored and shown.
        if (dialog != null) {
            dialog.dismiss();
        }
        DialogButtons type = DialogButtons.OK;
        ConfirmDialogFragment newDialog = new ConfirmDialogFragment();
        // The bundle carries an error title, an OK-only button set and a message given as a string
        // resource id; "dismiss_on_paused" asks the dialog to close itself when the screen pauses.
        Bundle args = BundleBuilder.of("title_res", R.string.dialog_title_error, "type", type);
        args.putBoolean("dismiss_on_paused", true);
        args.putSerializable("message_type", MessageSource.RESOURCE);
        args.putInt("message_res", messageRes);
        newDialog.setArguments(args);
        messageDialog = newDialog;
        FragmentManager fragmentManager = getSupportFragmentManager();
        newDialog.show(fragmentManager, "dialog");
    }

    public final void startManualBackup(List<? extends Uri> uriList) {
        Intent intent = new Intent(this, ManualBackupService.class);
        // A null list means a backup with no "uri_list" extra, while an empty list still adds an
        // empty array. Uri implements Parcelable, so the Uri[] can be passed as Parcelable[].
        if (uriList != null) {
            Object[] uriArray = uriList.toArray(new Uri[0]);
            intent.putExtra("uri_list", (Parcelable[]) uriArray);
        }
        // From Android O on, a service started for background work must go through
        // startForegroundService and then call startForeground quickly, or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1000 is handled here; an empty result array, which the platform
        // returns when the request is interrupted, is ignored.
        if (requestCode != 1000 || grantResults.length == 0) {
            return;
        }
        boolean granted = true;
        // A single denied permission marks the whole request as refused.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            startManualBackup(null);
        } else {
            // On refusal the panel is refreshed and a StoragePermissionContinuation is handed to
            // D_2.r with this activity's lifecycle scope.
            binding.backupView.updateViews();
            D_2.r(
                    LifecycleOwnerKt.getLifecycleScope(this), null,
                    new StoragePermissionContinuation(this, null), 3);
        }
    }

    @Override
    public final void onRefresh() {
        // The StopRefreshCoroutine is handed to D_2.r with the lifecycle scope, so the work for
        // this swipe is tied to the activity's lifecycle.
        D_2.r(LifecycleOwnerKt.getLifecycleScope(this), null,
                new StopRefreshCoroutine(this, null), 3);
    }

    @Override
    public final void onBackupStateChanged() {
        // Re-applies the toolbar rules for the current tab so search and all-backup follow the
        // list's new item count.
        updateMenuVisibility(binding.bottomNavigation.getSelectedItemId());
    }

    /** Closes the home screen (FinishBackupCoroutine, when the presenter asks for it). */
    public final void finishBackup() {
        finish();
    }

    /**
     * Set in onCreate; calls made before then, such as from updateNewsIcon, would find it null.
     */
    public final BackupPresenter getPresenter() {
        return presenter;
    }

    public final void showFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Each call replaces whatever the container holds, and the fixed tag is what
        // updateMenuVisibility looks up, so any fragment shown here must be a SynoRioListFragment
        // for the search and all-backup items to appear.
        transaction.replace(R.id.fragment_container, fragment, "SynoRioListFragment");
        transaction.commit();
    }

    public final void openUrl(String url) {
        // An implicit VIEW intent; if no installed app can open the parsed URI, startActivity
        // throws ActivityNotFoundException.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
