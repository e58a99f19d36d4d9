/*
 * Routes taps in the satisfaction dialog: action 0 opens the review prompt, 1 opens the feedback
 * form, and any other value just closes. Each path logs its own analytics event first.
 */
package app.rating;

import android.view.View;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import fragments.BaseDialogFragment;

public final class SatisfactionClickListener implements View.OnClickListener {
    public final int action;
    public final SatisfactionFragment dialog;

    public SatisfactionClickListener(SatisfactionFragment fragment, int i) {
        this.action = i;
        this.dialog = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SatisfactionFragment satisfactionFragment = this.dialog;

                Analytics.instance.log(AnalyticsEvent.RATING_GOOD);

                // The next dialog is shown through this fragment's parent manager before
                // dismissal, while this fragment is still attached.
                new ReviewPromptFragment().show(satisfactionFragment.getParentFragmentManager(), "satisfaction");
                satisfactionFragment.dismiss(false, false);

                break;
            case 1:
                SatisfactionFragment satisfactionFragment2 = this.dialog;

                Analytics.instance.log(AnalyticsEvent.RATING_BAD);

                // The tag "complaint" marks the feedback dialog, as "satisfaction" marks the
                // review prompt above.
                new FeedbackFormFragment().show(satisfactionFragment2.getParentFragmentManager(), "complaint");
                satisfactionFragment2.dismiss(false, false);

                break;
            default:
                BaseDialogFragment fragment = this.dialog;

                Analytics.instance.log(AnalyticsEvent.RATING_EXIT);
                fragment.dismiss(false, false);
        }
    }
}
