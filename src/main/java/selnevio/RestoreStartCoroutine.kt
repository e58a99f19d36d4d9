package selnevio

import jp.co.ralsanor.mypocket.cloud.settings.selnevio.SelneVioActivity

suspend fun restoreStart(activity: SelneVioActivity) {
    // Only delegates to the presenter's p(); this wrapper keeps no state.
    activity.getPresenter().p()
}
