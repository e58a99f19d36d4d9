/*
 * Handles both buttons of the restore dialog, choosing the branch by the mode given at
 * construction. Mode 0 reads the fragment's listener at click time and either asks for the two
 * contacts permissions or starts a restore coroutine. Any other mode clears the presenter's extra
 * field. In both branches an unset listener throws before anything else happens.
 */
package selnevio;

import android.content.DialogInterface;

import androidx.lifecycle.N_2;

import f8.Intrinsics;
import jp.co.ralsanor.mypocket.cloud.settings.selnevio.SelneVioActivity;

import p8.D_2;

public final class SelneVioDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SelneVioDialogFragment fragment;

    public SelneVioDialogClickListener(SelneVioDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                SelneVioDialogFragment selneVioDialogFragment = fragment;
                Intrinsics.e("this$0", selneVioDialogFragment);
                SelneVioDialogListener selneVioDialogListener = selneVioDialogFragment.listener;
                // The listener is cast to SelneVioActivity, so any other implementation
                // fails with ClassCastException.
                if (selneVioDialogListener != null) {
                    SelneVioActivity selneVioActivity = (SelneVioActivity) selneVioDialogListener;
                    // checkSelfPermission returns 0 for a granted permission, so if either write
                    // or read is missing, both are requested together.
                    if (selneVioActivity.checkSelfPermission("android.permission.WRITE_CONTACTS") != 0 || selneVioActivity.checkSelfPermission("android.permission.READ_CONTACTS") != 0) {
                        // 999 is the code passed along with the permission array. The restore does
                        // not start on this path.
                        F.c_2.f(selneVioActivity, new String[]{"android.permission.WRITE_CONTACTS", "android.permission.READ_CONTACTS"}, 999);
                        return;
                    } else {
                        // Reached only when both permissions are granted; a new
                        // RestoreRunCoroutine for the activity is passed to D_2.r along with N_2.g
                        // of the activity.
                        D_2.r(N_2.g(selneVioActivity), null, new RestoreRunCoroutine(selneVioActivity, null), 3);
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            // The cancel button uses mode 1 and lands here, as does any value other than 0.
            default:
                SelneVioDialogFragment selneVioDialogFragment2 = fragment;
                Intrinsics.e("this$0", selneVioDialogFragment2);
                SelneVioDialogListener selneVioDialogListener2 = selneVioDialogFragment2.listener;
                if (selneVioDialogListener2 != null) {
                    ((SelneVioActivity) selneVioDialogListener2).getPresenter().extra = null;
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
        }
    }
}
