/*
 * Undoes setSecureFlag: drops the keep-screen-on window flag and hides the progress indicator.
 */
package selnevio

import jp.co.ralsanor.mypocket.cloud.settings.selnevio.SelneVioActivity

suspend fun clearSecureFlag(activity: SelneVioActivity) {
    // 128 = FLAG_KEEP_SCREEN_ON
    activity.window.clearFlags(128)
    activity.fragmentHelper.hideProgress()
}
