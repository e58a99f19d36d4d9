package app.subscription;

import android.view.View;

import jp.co.ralsanor.mypocket.cloud.entities.request.ContractGoRequestData;
import jp.co.ralsanor.mypocket.cloud.entities.response.ContractGoResponseData;

import androidx.lifecycle.N_2;

import Z1.Dialogs;
import p8.CoroutineLauncher;

/**
 * The subscription screen as its presenter (TaskHolder kind 5, through subscription.SubscriptionView)
 * sees it. SubscriptionBaseActivity implements it; each member maps onto what the activity has.
 */
public interface ErrorTypeDeserializer extends ContractResultSink {
    default View getLoadingBackground() {
        return ((SubscriptionBaseActivity) this).getRootView();
    }

    default View getLoadingIndicator() {
        return ((SubscriptionBaseActivity) this).getProgressBar();
    }

    default void hideLoading() {
        ((SubscriptionBaseActivity) this).hideProgress();
    }

    /** An acknowledged purchase: the completed screen. */
    default void completeContract() {
        SubscriptionBaseActivity activity = (SubscriptionBaseActivity) this;
        CoroutineLauncher.launch(N_2.g(activity), null, new CompletedSubscriptionFlow(activity, null), 3);
    }

    default void showMessage(int messageResId) {
        Dialogs.showError(messageResId, (SubscriptionBaseActivity) this);
    }

    /**
     * The contractgo answer: the completed screen of the type; a server error code the retry
     * screen with that code; no answer the error dialog.
     */
    @Override
    default void onContractResult(ContractGoRequestData request, SubscriptionScreenType type, ContractGoResponseData response, int code) {
        SubscriptionBaseActivity activity = (SubscriptionBaseActivity) this;
        if (code == -1) {
            activity.runOnUiThread(() -> {
                activity.hideProgress();
                Dialogs.showError(jp.co.ralsanor.mypocket.cloud.R.string.subscription_error_message, activity);
            });
            return;
        }
        kotlin.jvm.functions.Function2 flow = response != null
                ? new CompletedContractFlow(activity, response, type, null)
                : new RetryFlow(activity, String.valueOf(code), request, null);
        CoroutineLauncher.launch(N_2.g(activity), null, flow, 3);
    }
}
