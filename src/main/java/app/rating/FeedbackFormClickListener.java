/*
 * Reacts to taps in the negative-feedback dialog by logging an analytics event and, for action 0,
 * opening a web form prefilled with the app's feedback id before closing the dialog.
 */
package app.rating;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import fragments.BaseDialogFragment;

import info.AppInfo;

import java.util.Arrays;

public final class FeedbackFormClickListener implements View.OnClickListener {
    /**
     * Chosen by the creating dialog: 0 opens the form, and any other value takes the later path.
     */
    public final int action;
    public final FeedbackFormFragment dialog;

    public FeedbackFormClickListener(FeedbackFormFragment fragment, int i) {
        this.action = i;
        this.dialog = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FeedbackFormFragment feedbackFormFragment = this.dialog;

                Analytics.instance.log(AnalyticsEvent.RATING_BAD_OPINION);

                String str = AppInfo.feedbackId;
                // The feedback id is the only format argument, so it fills the single %s; the
                // one-element array just passes it as varargs.
                String format = String.format("https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform?entry.530715167=%s", Arrays.copyOf(new Object[]{str}, 1));

                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(format));

                feedbackFormFragment.startActivity(intent);
                feedbackFormFragment.dismiss(false, false);
                break;
            default:
                BaseDialogFragment fragment = this.dialog;

                Analytics.instance.log(AnalyticsEvent.RATING_BAD_LATER);
                fragment.dismiss(false, false);
        }
    }
}
