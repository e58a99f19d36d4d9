/*
 * Runs the first-run tutorial, where the user picks photo and/or movie toggles before moving on to
 * backup. onCreate inflates the layout and requires seven views, keeping five of them in a
 * MoviePresenter binding. It then resets the tutorial_already_read preference to false and sets
 * the initial toggle states. Only after that does it attach two TutorialSwitchListeners and two
 * TutorialButtonListeners, told apart by 0 or 1, and track OPEN_TUTORIAL. updateNextButton derives
 * the next button's enabled state from the toggles. openBackup marks the tutorial as read, starts
 * BackupActivity with the chosen action and closes this screen.
 */
package jp.co.ralsanor.mypocket.cloud.activities;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import app.account.MoviePresenter;

import app.onboarding.TutorialButtonListener;
import app.onboarding.TutorialSwitchListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.core.widget.NestedScrollView;

import backup2.BackupAction;

import checks.Intrinsics;

import compat.BaseActivity;

import jp.co.ralsanor.mypocket.cloud.home.BackupActivity;

import prefs.TutorialPreferences;

import views.ViewFinder;

public final class TutorialActivity extends BaseActivity {
    public static final int ZERO_VALUE = 0;
    public static final int CLASS_FLAGS = ZERO_VALUE;
    /**
     * Null until onCreate assigns it. Every access re-checks it and throws via
     * Intrinsics.throwUninitializedProperty.
     */
    public MoviePresenter binding;
    /**
     * Created in onCreate, so openBackup must not run before onCreate has finished.
     */
    public TutorialPreferences tutorialPrefs;

    // The next button is enabled while at least one of the two toggles is checked.
    public final void updateNextButton() {
        MoviePresenter current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        boolean checked;
        if (current == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        // The second toggle is read only when the first is unchecked. With the onCreate defaults
        // (primary on, secondary off) this yields true and the button is enabled. Turning both off
        // yields false.
        if (((AppCompatToggleButton) current.primaryToggle).isChecked()) {
            checked = true;
        } else {
            MoviePresenter cast = this.binding;
            if (cast == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            checked = ((AppCompatToggleButton) cast.secondaryToggle).isChecked();
        }

        ((ImageButton) current.nextButton).setEnabled(checked);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MoviePresenter bindingCustom;
        View inflateCustom = getLayoutInflater().inflate(jp.co.ralsanor.mypocket.cloud.R.layout.activity_tutorial, null, false);

        TextView textView = (TextView) ViewFinder.findChildViewById(inflateCustom, jp.co.ralsanor.mypocket.cloud.R.id.tutorial_header_text);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflateCustom.getResources().getResourceName(jp.co.ralsanor.mypocket.cloud.R.id.tutorial_header_text)));
        }
        TextView textView2 = (TextView) ViewFinder.findChildViewById(inflateCustom, jp.co.ralsanor.mypocket.cloud.R.id.tutorial_body_text);
        if (textView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflateCustom.getResources().getResourceName(jp.co.ralsanor.mypocket.cloud.R.id.tutorial_body_text)));
        }
        View viewM = ViewFinder.findChildViewById(inflateCustom, jp.co.ralsanor.mypocket.cloud.R.id.tutorial_toggle_space);
        if (viewM == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflateCustom.getResources().getResourceName(jp.co.ralsanor.mypocket.cloud.R.id.tutorial_toggle_space)));
        }
        ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(inflateCustom, jp.co.ralsanor.mypocket.cloud.R.id.tutorial_next_button);
        if (imageButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflateCustom.getResources().getResourceName(jp.co.ralsanor.mypocket.cloud.R.id.tutorial_next_button)));
        }
        TextView textView3 = (TextView) ViewFinder.findChildViewById(inflateCustom, jp.co.ralsanor.mypocket.cloud.R.id.tutorial_later_text);
        if (textView3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflateCustom.getResources().getResourceName(jp.co.ralsanor.mypocket.cloud.R.id.tutorial_later_text)));
        }
        AppCompatToggleButton  compatToggleButton = (AppCompatToggleButton) ViewFinder.findChildViewById(inflateCustom, jp.co.ralsanor.mypocket.cloud.R.id.toggle_photo);
        if(compatToggleButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflateCustom.getResources().getResourceName(jp.co.ralsanor.mypocket.cloud.R.id.toggle_photo)));
        }
        AppCompatToggleButton  compatToggleButton2M = (AppCompatToggleButton) ViewFinder.findChildViewById(inflateCustom, jp.co.ralsanor.mypocket.cloud.R.id.toggle_movie);
        if(compatToggleButton2M == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflateCustom.getResources().getResourceName(jp.co.ralsanor.mypocket.cloud.R.id.toggle_movie)));
        }

        NestedScrollView cast = (NestedScrollView) inflateCustom;
        // Constructor order is root, next button, later text, photo toggle, movie toggle. The
        // header, body and toggle-space views are required to exist but are not kept.
        bindingCustom = new MoviePresenter(
                cast,
                imageButton,
                textView3,
                compatToggleButton,
                compatToggleButton2M);

        this.binding = bindingCustom;

        setContentView(cast);

        // The preferences wrapper is built here and shared with openBackup, which writes the same
        // key through it.
        this.tutorialPrefs = new TutorialPreferences(this, ZERO_VALUE);

        // Each time this screen is created the flag is reset to false. It only becomes true again
        // through openBackup. apply writes asynchronously, so onCreate does not wait for disk.
        SharedPreferences.Editor edit = this.tutorialPrefs.preferences.edit();
        edit.putBoolean("tutorial_already_read", false);
        edit.apply();

        MoviePresenter binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ((AppCompatToggleButton) binding.primaryToggle).setChecked(true);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ((AppCompatToggleButton) binding.secondaryToggle).setChecked(false);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        // The 0 and 1 arguments tell the shared listener which toggle it is watching.
        TutorialSwitchListener customSwitch = new TutorialSwitchListener(this, ZERO_VALUE);
        ((AppCompatToggleButton) binding.primaryToggle).setOnCheckedChangeListener(customSwitch);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ((AppCompatToggleButton) binding.secondaryToggle).setOnCheckedChangeListener(
                new TutorialSwitchListener(this, 1));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ((ImageButton) binding.nextButton).setOnClickListener(
                new TutorialButtonListener(this, ZERO_VALUE));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ((TextView) binding.textButton).setOnClickListener(
                new TutorialButtonListener(this, 1));

        Analytics.instance.track(AnalyticsEvent.OPEN_TUTORIAL);
    }

    /**
     * Marks the tutorial as read, then replaces this screen with BackupActivity carrying the
     * chosen action. The error label names tutorialAlreadyRead, though the field checked is
     * tutorialPrefs.
     */
    public final void openBackup(BackupAction action) {
        TutorialPreferences preferences = this.tutorialPrefs;
        if (preferences == null) {
            Intrinsics.throwUninitializedProperty("tutorialAlreadyRead");
            throw null;
        }

        SharedPreferences.Editor editor = preferences.preferences.edit();
        editor.putBoolean("tutorial_already_read", true);
        editor.apply();

        Intent intent = new Intent(this, BackupActivity.class);
        // putExtra accepts this only through its Serializable or Parcelable overload, so
        // BackupActivity receives the action under key_command_from_tutorial.
        intent.putExtra("key_command_from_tutorial", action);
        startActivity(intent);
        // Finishing removes the tutorial from the back stack, so pressing back in BackupActivity
        // does not return here.
        finish();
    }
}
