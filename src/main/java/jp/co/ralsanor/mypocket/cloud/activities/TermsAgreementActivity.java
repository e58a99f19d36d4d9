/*
 * Runs the service-description and terms-agreement screen. onCreate inflates the layout and
 * insists on five child views, throwing a NullPointerException naming any that is absent. It keeps
 * four of them plus the root in a FragmentLabelTopBinding and logs the open_service_description
 * event. It then gives the pager a TutorialPagerAdapter, links the tab strip to the pager through
 * a TabLayoutMediator, and hands both buttons a TermsButtonListener that differ only in their
 * second argument. Every later step reads views through the binding field, re-checking it each
 * time.
 */
package jp.co.ralsanor.mypocket.cloud.activities;

import analytics.Analytics;

import app.onboarding.TermsButtonListener;
import app.onboarding.TutorialPagerAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import checks.Intrinsics;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import common.FragmentLabelTopBinding;

import compat.BaseActivity;

import tabconfig.TabConfigurator;

import tabs.TabLayoutMediator;

import views.ViewFinder;

public final class TermsAgreementActivity extends BaseActivity {
    public static final int ZERO_VALUE = 0;
    public static final int CLASS_FLAGS = ZERO_VALUE;

    /**
     * Assigned once in onCreate before any other use. Each read re-checks it and throws via
     * Intrinsics.throwUninitializedProperty if it is still null.
     */
    public FragmentLabelTopBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflateCustom = getLayoutInflater().inflate(jp.co.ralsanor.mypocket.cloud.R.layout.activity_terms_agreement, null, false);

        MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(inflateCustom, jp.co.ralsanor.mypocket.cloud.R.id.agree_button);
        if (materialButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflateCustom.getResources().getResourceName(jp.co.ralsanor.mypocket.cloud.R.id.agree_button)));
        }
        // The bottom space is required to exist but is not kept in the binding.
        if ((Space) ViewFinder.findChildViewById(inflateCustom, jp.co.ralsanor.mypocket.cloud.R.id.terms_bottom_space) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflateCustom.getResources().getResourceName(jp.co.ralsanor.mypocket.cloud.R.id.terms_bottom_space)));
        }
        TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(inflateCustom, jp.co.ralsanor.mypocket.cloud.R.id.tab_layout);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflateCustom.getResources().getResourceName(jp.co.ralsanor.mypocket.cloud.R.id.tab_layout)));
        }
        MaterialButton materialButton2 = (MaterialButton) ViewFinder.findChildViewById(inflateCustom, jp.co.ralsanor.mypocket.cloud.R.id.terms_button);
        if (materialButton2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflateCustom.getResources().getResourceName(jp.co.ralsanor.mypocket.cloud.R.id.terms_button)));
        }
        ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(inflateCustom, jp.co.ralsanor.mypocket.cloud.R.id.view_pager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflateCustom.getResources().getResourceName(jp.co.ralsanor.mypocket.cloud.R.id.view_pager)));
        }

        ConstraintLayout root = (ConstraintLayout) inflateCustom;
        // Constructor order is root, agree button, tab layout, terms button, pager. The binding's
        // field names are what later lines use to reach these views.
        this.binding = new FragmentLabelTopBinding(root, materialButton, tabLayout, materialButton2, viewPager);
        setContentView(root);

        // onCreate runs again whenever the activity is recreated, for example after a
        // configuration change, so this event can be logged more than once per visit.
        Analytics.logger.logEvent("open_service_description", null);

        FragmentLabelTopBinding binding;

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        // The adapter is installed on the pager before the mediator is built and attached below,
        // and that order is kept.
        TutorialPagerAdapter adapterCustom = new TutorialPagerAdapter();
        ((ViewPager2) binding.viewPager).setAdapter(adapterCustom);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        ViewPager2 invokeMediator = (ViewPager2) binding.viewPager;

        // TabConfigurator(5) decides how each tab is configured as the mediator creates tabs for
        // the pager's pages.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                (TabLayout) binding.tabLayout,
                invokeMediator,
                new TabConfigurator(5));
        // Until attach is called, the tab strip and pager are not linked.
        tabLayoutMediator.attach();

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        ((MaterialButton) binding.secondaryButton).setOnClickListener(
                new TermsButtonListener(this, 0));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        ((MaterialButton) binding.primaryButton).setOnClickListener(
                new TermsButtonListener(this, 1));
    }
}
