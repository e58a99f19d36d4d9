/*
 * Shows an OK dialog with the account name and the counts before and after restore, suspending
 * until the dialog returns a result.
 */
package selnevio

import app.cloud.callback.DialogButtons

import jp.co.ralsanor.mypocket.cloud.settings.selnevio.SelneVioActivity

import ui.Dialogs

suspend fun showCountMessage(activity: SelneVioActivity, accountName: String, before: Int, after: Int) {
    // The last format argument is the change: 10 before and 15 after gives 5, and it goes negative
    // if the count fell.
    Dialogs.newMessageDialog(jp.co.ralsanor.mypocket.cloud.R.string.restore_count_title,
        activity.getString(jp.co.ralsanor.mypocket.cloud.R.string.restore_count_message,
            accountName, before, after, after - before),
        DialogButtons.OK).awaitResult(activity.getSupportFragmentManager(), activity)
}
