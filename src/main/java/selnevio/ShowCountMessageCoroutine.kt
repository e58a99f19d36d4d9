package selnevio

import app.cloud.callback.DialogButtons

import jp.co.ralsanor.mypocket.cloud.settings.selnevio.SelneVioActivity

import ui.Dialogs

suspend fun showCountMessage(activity: SelneVioActivity, accountName: String, before: Int, after: Int) {
    // Fourth format argument is after minus before, e.g. 40 and 55 give 15.
    Dialogs.newMessageDialog(2131951742,
        activity.getString(2131951741,
            accountName, before, after, after - before),
        DialogButtons.OK).awaitResult(activity.getSupportFragmentManager(), activity)
}
