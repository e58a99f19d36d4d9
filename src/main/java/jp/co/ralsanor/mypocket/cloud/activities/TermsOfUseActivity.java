/*
 * Shows the terms of use in a WebView under a custom toolbar. onCreate inflates the layout and
 * requires the agree button, the included toolbar and the WebView. It stores root, button and
 * WebView in a CacheResource in its first, second and third slots, and binds the toolbar views
 * through AccountController.bind on the root. After setting the root as content and logging
 * open_terms, it installs the toolbar as the action bar, puts the terms title in the toolbar text
 * view and loads the URL from string resources. Clicks on the agree button go to
 * ClickDispatcher(20, this). The Up arrow is routed through the back-pressed dispatcher.
 */
package jp.co.ralsanor.mypocket.cloud.activities;

import androidx.appcompat.app.ActionBar;

import analytics.Analytics;

import app.account.AccountController;

import app.ui.ClickDispatcher;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import checks.Intrinsics;

import com.google.android.material.button.MaterialButton;

import compat.BaseActivity;

import holders.CacheResource;

import views.ViewFinder;

public final class TermsOfUseActivity extends BaseActivity {
    public static final int ZERO_VALUE = 0;
    /**
     * Holds root, agree button and WebView in first, second and third. It is null until onCreate
     * and is re-checked before each read.
     */
    public CacheResource binding;

    /**
     * Toolbar binding whose first slot is read as the title TextView and second as the Toolbar. It
     * is null until onCreate.
     */
    public AccountController toolbarBinding;

    @Override
    public final boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        View inflateCustom = getLayoutInflater().inflate(jp.co.ralsanor.mypocket.cloud.R.layout.activity_terms_of_use, null, false);

        AccountController accountControllerLCustom;
        CacheResource cacheResourceCCustom;
        MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(inflateCustom, jp.co.ralsanor.mypocket.cloud.R.id.agree_button);
        if (materialButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflateCustom.getResources().getResourceName(jp.co.ralsanor.mypocket.cloud.R.id.agree_button)));
        }
        // include_toolbar is only checked for presence. The toolbar binding below is built from
        // the root instead.
        View viewM = ViewFinder.findChildViewById(inflateCustom, jp.co.ralsanor.mypocket.cloud.R.id.include_toolbar);
        if (viewM == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflateCustom.getResources().getResourceName(jp.co.ralsanor.mypocket.cloud.R.id.include_toolbar)));
        }
        WebView webView = (WebView) ViewFinder.findChildViewById(inflateCustom, jp.co.ralsanor.mypocket.cloud.R.id.web_view);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflateCustom.getResources().getResourceName(jp.co.ralsanor.mypocket.cloud.R.id.web_view)));
        }

        ConstraintLayout constraintLayoutCustom = (ConstraintLayout) inflateCustom;
        cacheResourceCCustom = new CacheResource(
                constraintLayoutCustom,
                materialButton,
                webView);

        this.binding = cacheResourceCCustom;
        accountControllerLCustom = AccountController.bind(constraintLayoutCustom);
        this.toolbarBinding = accountControllerLCustom;

        CacheResource cacheResource = this.binding;
        if (cacheResource == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        // The first slot holds the inflated root, so this shows the whole inflated layout.
        setContentView((ConstraintLayout) cacheResource.first);

        Analytics.logger.logEvent("open_terms", null);

        AccountController toolbarBinding = this.toolbarBinding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedProperty("toolbarBinding");
            throw null;
        }

        setSupportActionBar((Toolbar) toolbarBinding.second);

        // getSupportActionBar can return null, so the up and home options are set only when an
        // action bar exists. The built-in title is hidden because the title is shown in the
        // toolbar's own TextView below.
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        toolbarBinding = this.toolbarBinding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedProperty("toolbarBinding");
            throw null;
        }

        String title = getString(jp.co.ralsanor.mypocket.cloud.R.string.terms_title);
        ((TextView) toolbarBinding.first).setText(title);

        cacheResource = this.binding;
        if (cacheResource == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        // Both the page address and the title come from string resources, so they can differ per
        // locale without code changes.
        String webUrl = getString(jp.co.ralsanor.mypocket.cloud.R.string.terms_url);
        ((WebView) cacheResource.third).loadUrl(webUrl);

        cacheResource = this.binding;
        if (cacheResource == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        ((MaterialButton) cacheResource.second).setOnClickListener(
                new ClickDispatcher(20, this));
    }
}
