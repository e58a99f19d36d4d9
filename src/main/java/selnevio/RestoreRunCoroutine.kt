package selnevio

import jp.co.ralsanor.mypocket.cloud.settings.selnevio.SelneVioActivity

suspend fun restoreRun(activity: SelneVioActivity) {
    // Passes the activity itself, so the presenter's r() receives the activity.
    activity.getPresenter().r(activity)
}
