package jp.co.ralsanor.mypocket.cloud.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import app.account.TaggedHolder
import app.billing.ChildViewHelper
import dalvoza.SplashView
import dalvoza.checkPurchaseRetry
import dalvoza.checkSplashStart
import jp.co.ralsanor.mypocket.cloud.activities.TermsAgreementActivity
import jp.co.ralsanor.mypocket.cloud.login.LoginActivity
import kotlinx.coroutines.launch

/**
 * The launcher screen. In order: maintenance and force update (Remote Config), the service
 * description and terms until they are agreed, a purchase left unacknowledged (subscription input
 * retry), then the login screen.
 */
class SplashActivity : AppCompatActivity(), SplashView {

    /** Play Billing, asked for a purchase the server has not registered yet. */
    val billingManager: ChildViewHelper by lazy { ChildViewHelper(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            if (TaggedHolder(this@SplashActivity).checkAppStatus(VERSION_CODE)) return@launch
            checkSplashStart()
        }
    }

    /** Terms not yet agreed (revision 20230531) open the service description; else the purchase check. */
    suspend fun checkLaunch() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        if (prefs.getString("agreed_revision", null) != AGREED_REVISION) {
            startActivity(Intent(application, TermsAgreementActivity::class.java))
            finish()
            return
        }
        checkPurchaseRetry()
    }

    /**
     * Goes on to the login screen; an error (its name) and its code go along as the extras the
     * login screen reads (<package>.AUTHERROR, <package>.ERRORCODE). No error: a plain login.
     */
    fun showError(error: Enum<*>?, code: String) {
        val intent = Intent(application, LoginActivity::class.java)
        if (error != null) {
            intent.putExtra("jp.co.ralsanor.mypocket.cloud.AUTHERROR", error.name)
            intent.putExtra("jp.co.ralsanor.mypocket.cloud.ERRORCODE", code)
        }
        startActivity(intent)
        finish()
    }

    companion object {
        /** The build's version code (154, version 4.12.2), compared with force_update_android. */
        const val VERSION_CODE = 154
        const val AGREED_REVISION = "20230531"
    }
}
