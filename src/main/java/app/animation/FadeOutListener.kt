package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity

/**
 * Ends the login screen's fade-out: opens the home screen and closes the login screen. The
 * token's grace period end (null when none) goes along as key_grace_period_expires_date.
 */
class FadeOutListener(private val activity: Activity, private val gracePeriodExpiresDate: String?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val intent = Intent(activity, BackupActivity::class.java)
        intent.putExtra("key_grace_period_expires_date", gracePeriodExpiresDate)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
