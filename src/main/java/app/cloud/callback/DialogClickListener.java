/*
 * One click handler shared by three kinds of dialog fragment, where buttonType says which type the
 * q_2 owner is. Kind 0 treats it as a ProgressDialogFragment and posts a fragment result. Kind 1
 * treats it as a RenameDialogFragment and sends DialogResult.OK. Any other value treats it as an
 * ErrorDialogFragment and opens a subscription URL through a VIEW intent. The owner is cast only
 * when a click arrives, so if the type passed to the constructor does not match buttonType, the
 * click fails with ClassCastException.
 */
package app.cloud.callback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.internal.play_billing.E_2;

import events.EventObserver;

import p0.q_2;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int buttonType;
    public final q_2 owner;

    public DialogClickListener(q_2 dialogFragment, int i) {
        this.buttonType = i;
        this.owner = dialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.buttonType) {
            case 0:
                ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) this.owner;
                f8.g_2.e("this$0", progressDialogFragment);
                // Listeners for the "DownloadProgressDialog_request_key" request key receive what
                // E_2.a makes from the single pair "result_event_key" and 1.
                EventObserver.setFragmentResult(progressDialogFragment, "DownloadProgressDialog_request_key", E_2.a(new T7.c_2[]{new T7.c_2("result_event_key", 1)}));
                break;
            case 1:
                RenameDialogFragment renameDialogFragment = (RenameDialogFragment) this.owner;
                f8.g_2.e("this$0", renameDialogFragment);
                renameDialogFragment.sendResult(DialogResult.OK);
                break;
            default:
                ErrorDialogFragment errorDialogFragment = (ErrorDialogFragment) this.owner;
                f8.g_2.e("this$0", errorDialogFragment);
                Context context = errorDialogFragment.i();
                // The package name is passed as the format argument of subscription_manage_url,
                // and it is null when i() gives no context.
                String subscriptionUrl = errorDialogFragment.p(jp.co.ralsanor.mypocket.cloud.R.string.subscription_manage_url, "jp.co.ralsanor.mypocket.cloud.pro.subscription", context != null ? context.getPackageName() : null);
                f8.g_2.d("getString(...)", subscriptionUrl);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(subscriptionUrl));
                errorDialogFragment.V(intent);
                break;
        }
    }
}
