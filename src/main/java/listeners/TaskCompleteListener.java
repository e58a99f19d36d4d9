package listeners;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import app.account.TaggedHolder;

import review.ReviewClient;

/**
 * Completion of an in-app review request (kind 3): with a ReviewInfo the review flow is launched
 * from the prompt's activity; either way the prompt closes.
 */
public final class TaskCompleteListener implements OnCompleteListener<Object> {
    public final DialogFragment fragment;
    public final int kind;
    public final TaggedHolder holder;

    public TaskCompleteListener(DialogFragment fragment, int kind, TaggedHolder holder) {
        this.fragment = fragment;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful() && fragment.getActivity() != null) {
            ReviewClient client = (ReviewClient) holder.primary;
            client.launchReviewFlow(fragment.requireActivity(), (ReviewInfo) task.getResult());
        }
        fragment.dismissAllowingStateLoss();
    }
}
