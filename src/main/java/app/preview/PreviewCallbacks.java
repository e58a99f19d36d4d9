/*
 * Groups three callbacks for a PreviewActivity. b takes a key and Bundle and launches
 * ResultEventCoroutine in the activity's lifecycle scope. k pads the toolbar from window insets. c
 * takes categories and tag ids returned in a result Intent and writes them into the presenter;
 * when the result code is OK, it also refreshes the menu icon and file details and shows a message
 * in the open dialog. Every path that reads binding needs it to be set first.
 */
package app.preview;

import S.y0_2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import java.util.LinkedHashSet;
import java.util.List;

import jp.co.ralsanor.mypocket.cloud.entities.response.Category;
import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity;

import app.media.local.FileDetail;

import p0.X_2;

import app.synorio.SynoRioModel;

public final class PreviewCallbacks implements X_2, f.b_2, S.q_2 {
    public final PreviewActivity activity;

    public PreviewCallbacks(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public void b(String str, Bundle bundle) {
        int i = PreviewActivity.DEFAULT_FLAG;
        PreviewActivity previewActivity = this.activity;
        f8.g_2.e("this$0", previewActivity);
        f8.g_2.e("<anonymous parameter 0>", str);
        // Only event value 1 acts. A missing key reads as 0 from Bundle.getInt, so it is ignored.
        if (bundle.getInt("result_event_key") == 1) {
            p8.D_2.r(androidx.lifecycle.N_2.g(previewActivity), null, new ResultEventCoroutine(previewActivity, null), 3);
        }
    }

    @Override
    public y0_2 k(View view, y0_2 windowInsets) {
        int i = PreviewActivity.DEFAULT_FLAG;
        PreviewActivity previewActivity = this.activity;
        f8.g_2.e("this$0", previewActivity);
        f8.g_2.e("<anonymous parameter 0>", view);
        SynoRioModel synoRioModel = previewActivity.binding;
        if (synoRioModel != null) {
            Toolbar toolbar = synoRioModel.toolbar;
            f8.g_2.d("toolbar", toolbar);
            // setPadding takes left, top, right, bottom, so only the left and right padding take
            // the insets' b() and c(). The existing top and bottom padding are kept, and the same
            // insets object is returned.
            toolbar.setPadding(windowInsets.b(), toolbar.getPaddingTop(), windowInsets.c(), toolbar.getPaddingBottom());
            return windowInsets;
        }
        f8.g_2.i("binding");
        throw null;
    }

    @Override
    public void c(Object obj) {
        f.a activityResult = (f.a) obj;
        int i = PreviewActivity.DEFAULT_FLAG;
        PreviewActivity previewActivity = this.activity;
        f8.g_2.e("this$0", previewActivity);
        f8.g_2.e("activityResult", activityResult);
        PreviewPresenter presenter = previewActivity.getPresenter();
        Intent intent = activityResult.v;
        if (intent != null) {
            List list = null;
            // From API 34 the typed read through G.g_2.a with Category.class is used. Older
            // releases use the untyped getParcelableArrayExtra.
            Parcelable[] categoryArr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? G.g_2.a(intent, "category_list", Category.class) : intent.getParcelableArrayExtra("category_list");
            if (categoryArr != null) {
                list = U7.f_2.P(categoryArr);
            }
            // Without a category list the whole result is dropped, including tag_ids, relabeled
            // ids and the result code.
            if (list == null) {
                return;
            }
            FileDetail fileDetail = presenter.fileDetail;
            if (fileDetail != null) {
                String[] stringArrayExtra = intent.getStringArrayExtra("tag_ids");
                // FileDetail is rebuilt, not changed in place. Every field is copied, and only
                // tagIds may change: it takes the converted tag_ids when they are present, or else
                // keeps the old list.
                presenter.fileDetail = new FileDetail(fileDetail.fileId, fileDetail.title, fileDetail.shotDate, stringArrayExtra != null ? U7.f_2.P(stringArrayExtra) : fileDetail.tagIds, fileDetail.breadcrumbs, fileDetail.fileSize);
            }
            presenter.categoryManager.categories = list;
            String[] stringArrayExtra2 = intent.getStringArrayExtra("relabeled_tag_ids");
            if (stringArrayExtra2 != null) {
                U7.m_2.x((LinkedHashSet) presenter.relabeledTagIds, stringArrayExtra2);
            }
            // Only RESULT_OK (-1) refreshes the screen. The categories and tags stored above are
            // kept for any result code.
            if (activityResult.u == -1) {
                boolean hasLabels = presenter.hasLabels();
                PreviewActivity previewActivity2 = (PreviewActivity) presenter.activity;
                previewActivity2.updateMenuIcon(hasLabels);
                previewActivity2.bindFileDetails();
                // The snackbar is attached inside the dialog that is currently shown, if any.
                RelabelDialogFragment dialogFragment = previewActivity2.findFileDetailDialog();
                View findViewById = null;
                if (dialogFragment != null) {
                    Dialog dialog = dialogFragment.B0;
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            View decorView = window.getDecorView();
                            if (decorView != null) {
                                findViewById = decorView.findViewById(jp.co.ralsanor.mypocket.cloud.R.id.snackbar_anchor);
                            }
                        }
                    }
                }
                // The message appears only when a dialog is open and its decor view holds the
                // snackbar_anchor view.
                if (findViewById != null) {
                    int[] iArr = W3.j.B;
                    W3.j.f(findViewById, findViewById.getResources().getText(jp.co.ralsanor.mypocket.cloud.R.string.labels_updated)).g();
                }
            }
        }
    }
}
