/*
 * Shows a maintenance screen whose message text comes from Firebase Remote Config. onCreate
 * inflates the layout and requires both the message and heading views, failing with a
 * NullPointerException that names the missing view's resource. It wraps the message view and root
 * in a U_2 binding and sets the root as content. It then sets the binding's v field, cast to
 * TextView, to the string value stored under the key maintenance_message.
 */
package jp.co.ralsanor.mypocket.cloud.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.U_2;

import checks.Intrinsics;

import compat.BaseActivity;

import components.FirebaseApp;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigComponent;

import views.ViewFinder;

public final class MaintenanceActivity extends BaseActivity {
    /**
     * Null until onCreate assigns it. The check before use throws through
     * Intrinsics.throwUninitializedProperty instead of a plain NullPointerException.
     */
    public U_2 binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View custom = getLayoutInflater().inflate(jp.co.ralsanor.mypocket.cloud.R.layout.activity_maintenance, null, false);
        ConstraintLayout root = (ConstraintLayout) custom;
        TextView textView = (TextView) ViewFinder.findChildViewById(custom, jp.co.ralsanor.mypocket.cloud.R.id.maintenance_message);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(custom.getResources().getResourceName(jp.co.ralsanor.mypocket.cloud.R.id.maintenance_message)));
        }
        // heading_text is only checked for presence and is not passed into the binding.
        TextView textView2 = (TextView) ViewFinder.findChildViewById(custom, jp.co.ralsanor.mypocket.cloud.R.id.heading_text);
        if (textView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(custom.getResources().getResourceName(jp.co.ralsanor.mypocket.cloud.R.id.heading_text)));
        }

        U_2 switchingDelegate = new U_2(2, textView, root);

        this.binding = switchingDelegate;
        setContentView(root);

        U_2 customToo = this.binding;
        if (customToo == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        // Uses the Remote Config instance registered under the name "firebase" on the default
        // FirebaseApp.
        RemoteConfig remoteConfig = FirebaseApp
                .getInstance()
                .get(RemoteConfigComponent.class)
                .get("firebase");

        Intrinsics.checkExpressionValueNotNull("getInstance()", remoteConfig);

        String stringCustom = io.realm.f_2.l(remoteConfig, "maintenance_message").asString();

        ((TextView) customToo.v).setText(stringCustom);
    }
}
