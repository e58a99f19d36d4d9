/*
 * Click listener for BackupFragment's controls, chosen by action. Action 0 turns the
 * no_space_help_url string into a VIEW intent and hands it to the fragment's V. Any other value
 * calls the fragment's W(false, false).
 */
package backup2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class BackupClickListener implements View.OnClickListener {
    public final BackupFragment fragment;
    public final int action;

    public BackupClickListener(BackupFragment backupFragment, int action) {
        this.action = action;
        this.fragment = backupFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                p0.y_2 host = this.fragment;
                String url = host.o(jp.co.ralsanor.mypocket.cloud.R.string.no_space_help_url);
                Intent intent = new Intent("android.intent.action.VIEW");
                // Uri.parse does not validate the text, so whatever string the resource holds
                // becomes the intent data.
                intent.setData(Uri.parse(url));
                host.V(intent);
                return;
            default:
                p0.q_2 dialog = this.fragment;
                dialog.W(false, false);
                return;
        }
    }
}
