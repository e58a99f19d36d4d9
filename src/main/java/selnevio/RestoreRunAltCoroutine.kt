package selnevio

import jp.co.ralsanor.mypocket.cloud.settings.selnevio.SelneVioActivity

suspend fun restoreRunAlt(activity: SelneVioActivity) {
    // Makes the same r(activity) call as restoreRun; keep both in step.
    activity.getPresenter().r(activity)
}
