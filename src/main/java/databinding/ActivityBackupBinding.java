/*
 * Holds the home screen's views so code reaches them through fields instead of lookups. Every
 * field is final and is set once in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import jp.co.ralsanor.mypocket.cloud.home.BackupView;

/** The views of activity_backup (the home screen); the root is the drawer. */
public final class ActivityBackupBinding {
    public final DrawerLayout root;
    public final SwitchCompat autoBackupSwitch;
    public final View backupMask;
    public final SwipeRefreshLayout backupRefresh;
    /** backupRefresh under the name StopRefreshCoroutine reads. */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final BackupView backupView;
    public final BottomNavigationView bottomNavigation;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    public final TextView toolbarTitle;
    public final Toolbar toolbar;

    /**
     * Arguments are stored in the order given. Swapping two views of the same type, such as root
     * and drawerLayout (both DrawerLayout), would still compile but would bind the wrong view.
     */
    public ActivityBackupBinding(DrawerLayout root, SwitchCompat autoBackupSwitch, View backupMask,
            SwipeRefreshLayout backupRefresh, BackupView backupView, BottomNavigationView bottomNavigation,
            DrawerLayout drawerLayout, NavigationView navView, TextView toolbarTitle, Toolbar toolbar) {
        this.root = root;
        this.autoBackupSwitch = autoBackupSwitch;
        this.backupMask = backupMask;
        this.backupRefresh = backupRefresh;
        // The same refresh layout is stored in two fields, so both names point at one view.
        // Starting or stopping the refresh through either field acts on the same widget.
        this.swipeRefreshLayout = backupRefresh;
        this.backupView = backupView;
        this.bottomNavigation = bottomNavigation;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
        this.toolbarTitle = toolbarTitle;
        this.toolbar = toolbar;
    }
}
