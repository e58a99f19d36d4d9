/*
 * Opens the face label top screen. onCreate builds the layout and sets up its toolbar with an up
 * button and a title text. It then records an analytics event and puts a LabelTopFragment for the
 * FACE tab into the prepared_view container. binding and toolbarBinding are filled early in
 * onCreate and read again later in the same method.
 */
package jp.co.ralsanor.mypocket.cloud.home;

import app.onboarding.BaseToolbarActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.U_2;

import viewutil.ViewFinder;

import checks.NullChecks;

import backup2.BackupTab;
import backup2.LabelTopFragment;

import analytics.AnalyticsEvent;
import analytics.Analytics;

import app.account.TaggedHolder;

import fragment.BaseFragment;
import androidx.fragment.app.FragmentManager;
import fragment.FragmentTransaction;


import jp.co.ralsanor.mypocket.cloud.R;

public final class FaceLabelActivity extends BaseToolbarActivity {
    public U_2 binding;
    public TaggedHolder toolbarBinding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent. The root is cast to ConstraintLayout below, so the layout's
        // root must be one.
        View inflate = getLayoutInflater().inflate(R.layout.activity_face_label, null, false);
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.prepared_view);
        // prepared_view is the only required child. Without it the activity fails with a
        // NullPointerException naming that id.
        if (frameLayout == null) {
            String resourceName = inflate.getResources().getResourceName(R.id.prepared_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {

            ConstraintLayout root = (ConstraintLayout)inflate;
            this.binding = new U_2(1, frameLayout, root);
            NullChecks.checkExpressionNotNull("getRoot(...)", root);
            this.toolbarBinding = TaggedHolder.bind(root);
            setContentView(root);
            TaggedHolder obj0 = this.toolbarBinding;
            if(obj0 == null) {
                NullChecks.throwUninitialized("toolbarBinding");
                throw null;
            }
            // The toolbar holder's secondary view becomes the action bar and its primary view
            // holds the title text. The action bar's own title is turned off in favor of that
            // text.
            setSupportActionBar((Toolbar)obj0.secondary);

            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            if(actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeButtonEnabled(true);
            }

            TaggedHolder obj1 = this.toolbarBinding;
            if(obj1 == null) {
                NullChecks.throwUninitialized("toolbarBinding");
                throw null;
            }
            String title = getString(R.string.label_top_title);
            ((TextView)obj1.primary).setText(title);

            // Runs on every onCreate, including recreation with saved state, because it sits
            // outside the saved-state check.
            Analytics.instance.track(AnalyticsEvent.OPEN_FACE_LABEL_TOP);
            BackupTab screenType = BackupTab.FACE;
            BaseFragment fragment = new LabelTopFragment();
            Bundle args = new Bundle();
            // The FACE tab goes into the fragment's arguments under the key screen_type.
            args.putSerializable("screen_type", screenType);
            fragment.setArguments(args);
            FragmentManager fragment_manager = getSupportFragmentManager();
            FragmentTransaction frame_transaction = new FragmentTransaction(fragment_manager);
            U_2 frameBinding = this.binding;
            if(frameBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            FrameLayout frameView = (FrameLayout)frameBinding.v;
            int iden = frameView.getId();
            // A new LabelTopFragment is put into the container only when there is no saved
            // state; a recreated activity keeps the restored fragment.
            if (bundle == null) {
                frame_transaction.replace(iden, fragment, null, 1);
                frame_transaction.commit(false);
            }
        }
    }
}
