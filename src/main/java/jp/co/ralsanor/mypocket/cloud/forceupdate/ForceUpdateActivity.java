/*
 * Shows a screen whose title and message come from the intent extras key_force_update_title and
 * key_force_update_message, with a button wired to a ClickDispatcher. onCreate inflates
 * activity_force_update and checks that six views exist by id. It keeps the message text, title
 * text and button in a CacheResource binding before filling them in. If any checked view is
 * absent, onCreate throws a NullPointerException naming the first missing id, so the layout and
 * the check order must stay in step.
 */
package jp.co.ralsanor.mypocket.cloud.forceupdate;

import app.ui.ClickDispatcher;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import views.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

import base.BaseActivity;

import bindings.CacheResource;

public final class ForceUpdateActivity extends BaseActivity {
    public static final int $stable;
    public static final int DEFAULT_STATE = 0;
    /**
     * Assigned only in onCreate once every view is found. It is read there behind null checks that
     * raise UninitializedPropertyAccessException naming "binding".
     */
    public CacheResource binding;

    static {
        $stable = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent and not attached, so this tree itself becomes the content view
        // below.
        View view = getLayoutInflater().inflate(jp.co.ralsanor.mypocket.cloud.R.layout.activity_force_update, null, false);
        // Every required view must exist; the id of the first missing one is reported.
        int missingId = jp.co.ralsanor.mypocket.cloud.R.id.guideline_start;
        // missingId is moved to the next id before each lookup, so when a lookup returns null,
        // control falls to the throw with that id. For example, if message_text is absent,
        // missingId already holds message_text.
        if ((Guideline) ViewFinder.find(view, jp.co.ralsanor.mypocket.cloud.R.id.guideline_start) != null) {
            missingId = jp.co.ralsanor.mypocket.cloud.R.id.include_toolbar;
            if (ViewFinder.find(view, jp.co.ralsanor.mypocket.cloud.R.id.include_toolbar) != null) {
                missingId = jp.co.ralsanor.mypocket.cloud.R.id.message_text;
                TextView messageView = (TextView) ViewFinder.find(view, jp.co.ralsanor.mypocket.cloud.R.id.message_text);
                if (messageView != null) {
                    missingId = jp.co.ralsanor.mypocket.cloud.R.id.update_button;
                    Button button = (Button) ViewFinder.find(view, jp.co.ralsanor.mypocket.cloud.R.id.update_button);
                    if (button != null) {
                        missingId = jp.co.ralsanor.mypocket.cloud.R.id.guideline_end;
                        if ((Guideline) ViewFinder.find(view, jp.co.ralsanor.mypocket.cloud.R.id.guideline_end) != null) {
                            missingId = jp.co.ralsanor.mypocket.cloud.R.id.title;
                            TextView titleView = (TextView) ViewFinder.find(view, jp.co.ralsanor.mypocket.cloud.R.id.title);
                            if (titleView != null) {
                                Object ignored = CacheResource.DEFAULT;
                                // The cast requires the layout root to be a ConstraintLayout; any
                                // other root type throws ClassCastException.
                                ConstraintLayout layout = (ConstraintLayout) view;
                                // Only the message, button and title views are stored. The two
                                // guidelines and the toolbar are checked but not kept.
                                CacheResource newBinding = new CacheResource();
                                newBinding.messageView = messageView;
                                newBinding.button = button;
                                newBinding.titleView = titleView;
                                binding = newBinding;
                                setContentView(layout);
                                CacheResource titleBinding = binding;
                                if (titleBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // getStringExtra returns null when the extra is absent, and that
                                // null is passed straight to setText.
                                String title = getIntent().getStringExtra("key_force_update_title");
                                ((TextView) titleBinding.titleView).setText(title);
                                CacheResource messageBinding = binding;
                                if (messageBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                String message = getIntent().getStringExtra("key_force_update_message");
                                ((TextView) messageBinding.messageView).setText(message);
                                CacheResource buttonBinding = binding;
                                if (buttonBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The listener is built with the code 23 and this activity; what a
                                // click does is decided inside ClickDispatcher.
                                ClickDispatcher listener = new ClickDispatcher(23, this);
                                ((Button) buttonBinding.button).setOnClickListener(listener);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry name of the missing id for the
        // exception message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
