package handlers;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back-press handler of the subscription screens (kinds 3 to 7, one per screen): back closes the
 * screen.
 */
public class SubscriptionEventHandler extends OnBackPressedCallback {
    public final int kind;
    public final Activity activity;

    public SubscriptionEventHandler(int kind, Activity activity) {
        super(true);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
    }
}
