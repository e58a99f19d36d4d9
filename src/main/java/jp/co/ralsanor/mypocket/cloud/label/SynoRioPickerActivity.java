/*
 * Hosts a picker screen for choosing photos or movies from a list fragment and confirming the
 * choice from the toolbar. onCreate inflates the layout and reads the file type and label extras
 * from the intent. It then sets up the toolbar's close button, menu and title, adds the list
 * fragment when none is present, and builds a CacheResource controller tied to this activity, a
 * SynoRioModel and Analytics. setSelectedCount, from SelectionCountListener, turns the confirm
 * menu item on or off from the selection count. findListFragment looks the fragment up under the
 * same tag used when adding it.
 */
package jp.co.ralsanor.mypocket.cloud.label;

import analytics.Analytics;
import app.cache.CacheResource;
import app.content.ContentHost;
import app.menu.MessageHandler;
import app.navigation.BackPressHandler;
import app.synorio.SynoRioModel;
import app.presenter.PresenterCallback;
import app.ui.ClickDispatcher;
import app.ui.FileStatus;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import backup2.SynoRioListFragment;
import backup2.ScreenType;
import backup2.SelectMode;
import backup2.SelectionCountListener;

import com.google.android.gms.internal.measurement.J1_2;

import d3.a;

import f8.g_2;

import i.l_2;

import jp.co.ralsanor.mypocket.cloud.R;

import p0.S_2;
import p0.y_2;

public final class SynoRioPickerActivity extends l_2 implements SelectionCountListener, ContentHost {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreate. Until then each method here that reads it reaches g_2.i followed by throw
     * null, which raises a NullPointerException. Its w field is used as the toolbar and its v
     * field as the title text.
     */
    public J1_2 toolbarBinding;
    public final BackPressHandler backPressHandler;
    public CacheResource synoRioPickerController;
    /**
     * Taken from the file_type extra. It drives both the toolbar title and the list's screen type.
     */
    public String fileType;
    public String labelId;
    public String labelName;

    public SynoRioPickerActivity() {
        S_2 fragmentManager = F();
        g_2.d("getSupportFragmentManager(...)", fragmentManager);
        // Built in the constructor from F() and this activity, so the handler already exists
        // before onCreate runs.
        this.backPressHandler = new BackPressHandler(fragmentManager, this, 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and attachToRoot false; the root is later cast to
        // ConstraintLayout and passed to setContentView.
        View inflate = getLayoutInflater().inflate(R.layout.activity_syno_rio_picker, null, false);
        int missingId = R.id.fragment_container_view;
        // The container view must be present: if this lookup yields null, control falls to the
        // throw at the end, whose message names fragment_container_view through missingId.
        if (((FrameLayout) a.m(inflate, R.id.fragment_container_view)) != null) {
            ConstraintLayout rootView = (ConstraintLayout) inflate;
            g_2.d("getRoot(...)", rootView);
            this.toolbarBinding = J1_2.l(rootView);

            setContentView(rootView);

            // Window preparation runs only on API 34 (UPSIDE_DOWN_CAKE) and later, while finish
            // applies its own transition only below that level, so each API range gets one of the
            // two behaviours.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                FileStatus.prepareWindow(this);
                FileStatus.adjustWindow(this);
            }

            Intent intent = getIntent();
            // With no intent the three fields stay null; a missing extra also gives null.
            if (intent != null) {
                this.fileType = intent.getStringExtra("file_type");
                this.labelId = intent.getStringExtra("label_id");
                this.labelName = intent.getStringExtra("label_name");
            }

            J1_2 toolbarBinding = this.toolbarBinding;
            if (toolbarBinding == null) {
                g_2.i("toolbarBinding");
                throw null;
            }
            Toolbar toolbar = (Toolbar) toolbarBinding.w;
            toolbar.setNavigationIcon(R.drawable.ic_close_24);
            toolbar.setNavigationContentDescription(R.string.cancel);
            // Both the close icon and the menu items are routed to handler objects that hold this
            // activity, so their actions run against this instance.
            toolbar.setNavigationOnClickListener(new ClickDispatcher(27, this));

            toolbar.inflateMenu(R.menu.syno_rio_picker_menu);
            toolbar.setOnMenuItemClickListener(new MessageHandler(12, this));

            // The same g_2.a test on fileType picks the title here and the screen type below, so
            // the title and the list's content always agree; any value failing the test, null
            // included, gives the movie variants.
            if (g_2.a(this.fileType, "photo")) {
                J1_2 photoBinding = this.toolbarBinding;
                if (photoBinding == null) {
                    g_2.i("toolbarBinding");
                    throw null;
                }
                String string = getString(R.string.picker_title_photo);
                TextView textView = (TextView) photoBinding.v;
                textView.setText(string);
            } else {
                J1_2 movieBinding = this.toolbarBinding;
                if (movieBinding == null) {
                    g_2.i("toolbarBinding");
                    throw null;
                }
                String string = getString(R.string.picker_title_movie);
                TextView textView = (TextView) movieBinding.v;
                textView.setText(string);
            }

            // A new list fragment is built only when findListFragment returns null, which keeps a
            // single instance under the tag when the activity is recreated.
            if (findListFragment() == null) {
                ScreenType screenType = g_2.a(this.fileType, "photo") ? ScreenType.PHOTO : ScreenType.MOVIE;
                // CHECK_MARK mode is passed in the arguments together with the screen type, before
                // the fragment is placed in the container.
                SelectMode selectMode = SelectMode.CHECK_MARK;
                SynoRioListFragment synoRioListFragment = new SynoRioListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("labelId", null);
                bundle.putSerializable("screen_type", screenType);
                bundle.putSerializable("select_mode", selectMode);
                synoRioListFragment.U(bundle);
                S_2 fragmentManager = F();
                fragmentManager.getClass();
                p0.a transaction = new p0.a(fragmentManager);
                // The tag given here is the one findListFragment queries, so the two strings must
                // stay identical.
                transaction.h(R.id.fragment_container_view, synoRioListFragment, "SynoRioListFragment");
                transaction.d(false);
            }

            // Wire the picker controller to this view, its model and analytics.
            Object companion = CacheResource.Companion;
            SynoRioModel model = new SynoRioModel(20);
            Analytics analytics = Analytics.INSTANCE;
            g_2.e("view", this);
            CacheResource controller = new CacheResource();
            controller.view = this;
            controller.model = model;
            controller.analytics = analytics;
            // Model and controller reference each other: the controller holds the model, and the
            // model's listener wraps the controller.
            model.listener = new PresenterCallback(6, controller);
            this.synoRioPickerController = controller;

            return;
        }
        // Reached only when the container view lookup fails; getResourceName turns the id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void finish() {
        super.finish();
        // Below API 34 the closing animation is applied right after super.finish, with 0 meaning
        // no enter animation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overridePendingTransition(0, 2130772015);
        }
    }

    @Override
    public final void setSelectedCount(int count) {
        // The confirm item is enabled only for a positive count: 0 leaves it disabled and 3
        // enables it. The menu must already have been inflated in onCreate for findItem to find
        // the item.
        J1_2 toolbarBinding = this.toolbarBinding;
        if (toolbarBinding == null) {
            g_2.i("toolbarBinding");
            throw null;
        }
        ((Toolbar) toolbarBinding.w).getMenu().findItem(R.id.action_confirm).setEnabled(count > 0);
    }

    /**
     * Returns the fragment held under the tag only if it is a SynoRioListFragment; no fragment, or
     * one of another type, gives null.
     */
    public final SynoRioListFragment findListFragment() {
        y_2 fragmentByTag = F().D("SynoRioListFragment");
        if (fragmentByTag instanceof SynoRioListFragment) {
            return (SynoRioListFragment) fragmentByTag;
        }
        return null;
    }
}
