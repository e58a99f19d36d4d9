package jp.co.ralsanor.mypocket.cloud.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import app.account.TaggedHolder
import app.api.AuthRepository
import app.auth.ErrorResponseHandler
import app.billing.ChildViewHelper
import app.navigation.createStartIntent
import app.session.AuthError
import dalvoza.SplashView
import dalvoza.checkPurchaseRetry
import dalvoza.checkSplashStart
import jp.co.ralsanor.mypocket.cloud.activities.TermsAgreementActivity
import jp.co.ralsanor.mypocket.cloud.activities.TutorialActivity
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity
import jp.co.ralsanor.mypocket.cloud.login.LoginActivity
import jp.co.ralsanor.mypocket.cloud.permission.StoragePermissionActivity
import kotlinx.coroutines.launch

/**
 * The launcher screen. In order: maintenance and force update (Remote Config), an unacknowledged
 * purchase to register again, then the first screen: terms agreement, login, the permission
 * screens or the tutorial on the way to the home screen.
 */
class SplashActivity : AppCompatActivity(), SplashView {
    val billingManager: ChildViewHelper by lazy { ChildViewHelper(this) }
    private var purchaseChecked = false
    private var launched = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            if (TaggedHolder(this@SplashActivity).checkAppStatus(VERSION_CODE)) return@launch
            // Without a billing connection there is no purchase to retry: go on with the start.
            billingManager.startConnection({ if (!purchaseChecked) showError(null, "") }, {
                purchaseChecked = true
                lifecycleScope.launch { checkPurchaseRetry() }
            })
        }
    }

    override fun showError(error: AuthError?, code: String) {
        billingManager.endConnection()
        if (error != null && error != AuthError.SUCCESS) {
            lifecycleScope.launch {
                ErrorResponseHandler().handleAuthErrorInActivity(this@SplashActivity, error, code)
                finish()
            }
            return
        }
        lifecycleScope.launch { checkSplashStart() }
    }

    override suspend fun checkLaunch() {
        if (launched) return
        launched = true
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // As after a login: the permission screens until they have been read (skipped to the
        // next one when the storage permissions are already held), then the tutorial, then home.
        val next = when {
            prefs.getString("agreed_revision", null) != AGREED_REVISION -> Intent(application, TermsAgreementActivity::class.java)
            !AuthRepository.restore() -> Intent(application, LoginActivity::class.java)
            !prefs.getBoolean("permission_already_read", false) ->
                if (ErrorResponseHandler.hasAllPermissions()) createStartIntent()
                else Intent(application, StoragePermissionActivity::class.java)
            !prefs.getBoolean("tutorial_already_read", false) -> Intent(application, TutorialActivity::class.java)
            else -> Intent(application, BackupActivity::class.java)
        }
        startActivity(next)
        finish()
    }

    companion object {
        /** The app's version code, compared with Remote Config's force_update_android buildNo. */
        const val VERSION_CODE = 154
        /** The terms revision the user must have agreed to (stored by the agree buttons). */
        const val AGREED_REVISION = "20230531"
    }
}
