/*
 * Receives load and result events for a PreviewPresenter and applies them to the presenter's
 * PreviewActivity. When a load finishes or a range changes, the pager adapter is notified and then
 * a coroutine is launched in the activity's lifecycle scope. Page, file-set, start and cancel
 * events are ignored. One error code closes the screen with a result. The two suspending methods
 * delegate to the activity.
 */
package app.preview;

import android.content.Intent;

import backup2.EmptyState;

import java.util.Set;

import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity;

import app.synorio.PhotoListCallbacks;
import app.synorio.ResponseHandler;

public final class PreviewListener implements ResponseHandler, PhotoListCallbacks {
    public final PreviewPresenter presenter;

    public PreviewListener(PreviewPresenter previewPresenter) {
        this.presenter = previewPresenter;
    }

    @Override
    public void onPageLoaded(int i) {
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onFilesLoaded(Set set) {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onFinished() {
        PreviewPresenter previewPresenter = this.presenter;
        // The adapter must be set before any load finishes. A null adapter is reported through
        // f8.g_2.i, and the call then throws.
        pager.PreviewPagerAdapter adapter = ((PreviewActivity) previewPresenter.activity).adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            PreviewActivity previewActivity = (PreviewActivity) previewPresenter.activity;
            // Launched after the adapter notification, so the coroutine runs against the updated
            // data set.
            p8.D_2.r(androidx.lifecycle.N_2.g(previewActivity), null, new DataSetChangedCoroutine(previewActivity, null), 3);
            return;
        }
        f8.g_2.i("adapter");
        throw null;
    }

    @Override
    public void onRangeChanged(int i, int i2) {
        PreviewPresenter previewPresenter = this.presenter;
        pager.PreviewPagerAdapter adapter = ((PreviewActivity) previewPresenter.activity).adapter;
        if (adapter != null) {
            // i and i2 go straight through as the start position and the item count of the changed
            // range.
            adapter.notifyItemRangeChanged(i, i2);
            PreviewActivity previewActivity = (PreviewActivity) previewPresenter.activity;
            p8.D_2.r(androidx.lifecycle.N_2.g(previewActivity), null, new RangeChangedCoroutine(previewActivity, null), 3);
            return;
        }
        f8.g_2.i("adapter");
        throw null;
    }

    @Override
    public void onResultReceived(EmptyState resultInfo, boolean z, String str) {
        f8.g_2.e("errorCode", str);
        // Only this error code acts. The activity returns RESULT_OK with label_already_deleted set
        // to true and finishes; any other code is ignored.
        if (f8.g_2.a(str, "MPRS1067E")) {
            PreviewActivity previewActivity = (PreviewActivity) this.presenter.activity;
            Intent intent = new Intent();
            intent.putExtra("label_already_deleted", true);
            previewActivity.setResult(-1, intent);
            previewActivity.finish();
        }
    }

    @Override
    public Object handleResponse(int i, kotlin.coroutines.Continuation loadTimestampContinuation) {
        Object result = ((PreviewActivity) this.presenter.activity).getDownloadUIHelper().updateProgress(i, loadTimestampContinuation);
        // COROUTINE_SUSPENDED is passed back so the caller suspends too; any other result is
        // replaced by T7.i_2.a.
        return result == X7.a.COROUTINE_SUSPENDED ? result : T7.i_2.a;
    }

    @Override
    public Object requestTag(String str, kotlin.coroutines.Continuation ownerPhaseContinuation) {
        Object result = ((PreviewActivity) this.presenter.activity).showAuthError(str, ownerPhaseContinuation);
        // Same pattern as handleResponse: a suspension marker passes through, and any other result
        // becomes T7.i_2.a.
        return result == X7.a.COROUTINE_SUSPENDED ? result : T7.i_2.a;
    }
}
