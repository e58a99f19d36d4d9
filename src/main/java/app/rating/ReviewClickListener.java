/*
 * Handles taps in the store-review dialog: action 0 asks the Play review service for an in-app
 * review flow, and any other action logs and dismisses. The request takes one of two paths. When
 * the client has no service connector, it gets an already failed task. Otherwise a
 * CompletionSource is registered with the connector and run on its handler. Both paths end in the
 * same task variable, so a single TaskCompleteListener sees success and failure alike.
 */
package app.rating;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import app.ui.GetFileStatusCoroutine;

import app.account.TaggedHolder;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.play.core.review.ReviewException;

import concurrent.TaskUtils;

import errors.ReviewErrors;

import fragments.BaseDialogFragment;

import java.util.Locale;

import listeners.TaskCompleteListener;

import review.ReviewClient;
import review.ReviewRunnable;

import service.ServiceConnector;

import tasks.CompletionSource;
import tasks.HandleAuthErrorContinuation;

public final class ReviewClickListener implements View.OnClickListener {
    public final int action;
    public final ReviewPromptFragment dialog;

    public ReviewClickListener(ReviewPromptFragment reviewPromptFragment, int i) {
        this.action = i;
        this.dialog = reviewPromptFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ReviewPromptFragment reviewPromptFragment = this.dialog;

                Analytics.instance.log(AnalyticsEvent.RATING_GOOD_CHEER);

                Context context = reviewPromptFragment.requireContext();
                Context applicationContext = context.getApplicationContext();

                if (applicationContext == null)
                    applicationContext = context;

                TaggedHolder holder = new TaggedHolder(new ReviewClient(applicationContext));
                // The holder's primary is read back as the client it wraps; the holder itself is
                // later handed to the completion listener.
                ReviewClient client = (ReviewClient) holder.primary;

                GetFileStatusCoroutine logger = ReviewClient.logger;

                logger.info("requestInAppReview (%s)", new Object[]{client.packageName});

                HandleAuthErrorContinuation task;

                ServiceConnector connector = client.connection;

                if (connector == null) {
                    // No usable Play Store: the review request fails right away
                    Object[] objArr = new Object[0];

                    if (Log.isLoggable("PlayCore", 6))
                        Log.e("PlayCore", GetFileStatusCoroutine.formatMessage(logger.tag, "Play Store app is either not installed or not the official version", objArr));

                    // The status code is -1, and the message reads "Review Error(-1): " followed
                    // by the ReviewErrors.messages text and a reference built from
                    // ReviewErrors.names, or by nothing when messages has no entry for -1.
                    Status status = new Status(-1, String.format(Locale.getDefault(), "Review Error(%d): %s", -1, !ReviewErrors.messages.containsKey(-1) ? "" : ReviewErrors.messages.get(-1) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ReviewErrors.names.get(-1) + ")"), null, null);

                    // The failure travels in the returned task instead of being thrown, so the
                    // listener added below handles it.
                    task = TaskUtils.forException(new ReviewException(status));
                } else {
                    CompletionSource source = new CompletionSource();
                    ReviewRunnable request = new ReviewRunnable(client, source, source, 0);

                    // Under the connector lock the source joins pendingTasks and gets a J1_2
                    // listener on its task before the request is posted, so that listener is in
                    // place before the task can complete.
                    synchronized (connector.lock) {
                        connector.pendingTasks.add(source);
                        source.task.addListener(new J1_2(27, connector, source, false));
                    }

                    synchronized (connector.lock) {
                        // getAndIncrement returns the count from before this call, so a value
                        // above zero means an earlier request was already counted, and only a
                        // debug message follows.
                        if (connector.bindCount.getAndIncrement() > 0) {
                            GetFileStatusCoroutine connectorLogger = connector.logger;
                            Object[] objArr2 = new Object[0];

                            if (Log.isLoggable("PlayCore", 3))
                                Log.d("PlayCore", GetFileStatusCoroutine.formatMessage(connectorLogger.tag, "Already connected to the service.", objArr2));
                        }
                    }

                    // The mode-1 runnable posted here wraps the mode-0 request built above; the
                    // task handed on is the source's own.
                    connector.getHandler().post(new ReviewRunnable(connector, source, request, 1));
                    task = source.task;
                }

                task.addListener(new TaskCompleteListener(reviewPromptFragment, 3, holder));

                break;
            default:
                BaseDialogFragment fragment = this.dialog;

                Analytics.instance.log(AnalyticsEvent.RATING_GOOD_LATER);
                fragment.dismiss(false, false);
        }
    }
}
