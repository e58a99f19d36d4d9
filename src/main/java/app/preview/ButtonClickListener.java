/*
 * Handles taps from the file-detail dialog, choosing the action by kind. Kind 0 builds an Intent
 * for RelabelFileActivity that carries the current file detail and category list from the host
 * PreviewActivity's presenter, then launches it through that presenter's relabelLauncher. Any
 * other kind first runs the p0 steps on the dialog fragment. It then shows a share dialog in the
 * matching preview mode, but only for a photo or movie with a non-empty name. Both branches read
 * the fragment's host, which RelabelDialogFragment clears in C(), and they skip their host steps
 * when it is null.
 */
package app.preview;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import java.util.List;

import app.category.CategoryManager;
import app.fileshare.MediaViewMode;
import app.cloud.api.MediaType;

import jp.co.ralsanor.mypocket.cloud.entities.response.Category;
import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity;
import jp.co.ralsanor.mypocket.cloud.previewbase.RelabelFileActivity;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * 0 opens the relabel screen and any other value takes the share path; RelabelDialogFragment
     * passes 1 for its title.
     */
    public final int kind;
    public final RelabelDialogFragment fragment;

    public ButtonClickListener(RelabelDialogFragment relabelDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = relabelDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Stays null for any media type other than the two mapped below, and then no share dialog
        // is shown.
        MediaViewMode mediaViewMode = null;
        int kind = this.kind;
        RelabelDialogFragment relabelDialogFragment = this.fragment;
        switch (kind) {
            case 0:
                f8.g_2.e("this$0", relabelDialogFragment);
                PreviewHost previewHost = relabelDialogFragment.host;
                if (previewHost != null) {
                    PreviewActivity previewActivity = (PreviewActivity) previewHost;
                    Intent intent = new Intent(previewActivity, RelabelFileActivity.class);
                    intent.putExtra("file_detail", previewActivity.getPresenter().fileDetail);
                    CategoryManager categoryManager = previewActivity.getPresenter().categoryManager;
                    List list = categoryManager.categories;
                    // A null category list sends a null array extra. Otherwise toArray with a
                    // zero-length array returns a Category array exactly as long as the list.
                    intent.putExtra("category_list", (Parcelable[]) (list != null ? (Category[]) list.toArray(new Category[0]) : null));
                    previewActivity.getPresenter().relabelLauncher.launch(intent);
                    return;
                }
                return;
            default:
                f8.g_2.e("this$0", relabelDialogFragment);
                p0.S_2 parentFragmentManager = relabelDialogFragment.l();
                p0.a backStackRecord = new p0.a(parentFragmentManager);
                backStackRecord.g(relabelDialogFragment);
                backStackRecord.d(false);
                PreviewHost previewHost2 = relabelDialogFragment.host;
                if (previewHost2 != null) {
                    PreviewActivity previewActivity2 = (PreviewActivity) previewHost2;
                    String currentFileName = previewActivity2.getCurrentFileName();
                    // A null or empty name ends the click without a dialog.
                    if (!(currentFileName == null || currentFileName.length() == 0)) {
                        MediaType currentFileType = previewActivity2.getCurrentFileType();
                        // A null type gives -1. Otherwise the type's ordinal is looked up in
                        // PreviewSwitchMap, where 1 selects photo preview and 2 movie preview; any
                        // other value leaves mediaViewMode null.
                        int mapped = currentFileType == null ? -1 : PreviewSwitchMap.mediaTypeOrdinals[currentFileType.ordinal()];
                        if (mapped == 1) {
                            mediaViewMode = MediaViewMode.PHOTO_PREVIEW;
                        } else if (mapped == 2) {
                            mediaViewMode = MediaViewMode.MOVIE_PREVIEW;
                        }
                        if (mediaViewMode != null) {
                            ShareDialogFactory.newInstance(I8.l_2.i(currentFileName), mediaViewMode).a0(p0.S_2.of(previewActivity2.getSupportFragmentManager()), "e");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
