/*
 * Keeps the screen on and shows progress; clearSecureFlag reverses both steps.
 */
package selnevio

import jp.co.ralsanor.mypocket.cloud.settings.selnevio.SelneVioActivity

suspend fun setSecureFlag(activity: SelneVioActivity) {
    // 128 = FLAG_KEEP_SCREEN_ON
    activity.window.addFlags(128)
    activity.fragmentHelper.showProgress()
}
