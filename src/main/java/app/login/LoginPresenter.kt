/*
 * Drives the login screen: performLogin gets a token through loginWithRetry, loads user info
 * through fetchUserInfo, then picks the next screen from stored preferences. loginWithRetry calls
 * requestToken with usernameType "1" and falls back to "0". On a certain error code it gets a new
 * ID from fetchTokenWithRetry and verifyCode, then makes a last requestToken call. Each network
 * step runs on Dispatchers.IO and reports failure as a Result, not an exception: an IOException, a
 * ServerError, a parse exception, MaxRetriesExceeded or an MPRSError built from the error body.
 * performLogin sends every failure to handleLoginError, which maps it to a dialog or, through
 * showErrorMessage, to lock handling or the subscription inquiry screen.
 */
package app.login

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import androidx.preference.PreferenceManager
import app.auth.ErrorResponseAdapter
import app.auth.ErrorResponseHandler
import app.cloud.ApiTask
import app.subscription.SubscriptionFlowType
import app.api.ApiCaller
import app.api.AuthRepository
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.animation.FadeOutListener
import app.navigation.createStartIntent
import com.google.android.gms.internal.measurement.n0_2
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import jp.co.ralsanor.mypocket.cloud.activities.TutorialActivity
import jp.co.ralsanor.mypocket.cloud.entities.response.ErrorResponseData
import jp.co.ralsanor.mypocket.cloud.entities.response.TokenResponseData
import jp.co.ralsanor.mypocket.cloud.entities.response.UserInfoGetResponseData
import jp.co.ralsanor.mypocket.cloud.login.LoginActivity
import jp.co.ralsanor.mypocket.cloud.login.`LoginPresenter$MPRSError` as MPRSError
import jp.co.ralsanor.mypocket.cloud.login.`LoginPresenter$MaxRetriesExceeded` as MaxRetriesExceeded
import jp.co.ralsanor.mypocket.cloud.login.`LoginPresenter$ServerError` as ServerError
import jp.co.ralsanor.mypocket.cloud.permission.StoragePermissionActivity
import jp.co.ralsanor.mypocket.cloud.subscription.SubscriptionInquireActivity
import java.io.IOException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * performLogin, handleLoginError and showErrorMessage cast loginView to LoginActivity, so those
 * calls need the view to be that activity.
 */
class LoginPresenter(
    private val loginView: LoginView
) {
    @JvmField val retryLimiter = ApiTask(15)
    private val authRepository = AuthRepository
    /**
     * Shared session holder: requestToken stores the access token here, fetchUserInfo clears
     * sessionFlag, and isAccountLocked runs its check through it.
     */
    @JvmField val sessionStore = ApiCaller
    private val analyticsTracker = Analytics

    /**
     * Touches views before and after its suspend calls, so it has to run in a coroutine on the
     * main thread; each helper switches to Dispatchers.IO itself.
     */
    suspend fun performLogin(username: String, password: String) {
        val activity = loginView as LoginActivity
        activity.binding.progressBar.visibility = View.VISIBLE

        // getOrElse is inline, so this return leaves performLogin once the error has been shown
        // and the progress bar hidden.
        val info = loginWithRetry(username, password).getOrElse { err ->
            handleLoginError(err)
            return
        }

        // Runs only after a token request succeeded, and passes on the usernameType and
        // justSignedUp of the attempt that worked, for example "0" and false after the fallback.
        fetchUserInfo(password, info.usernameType, info.justSignedUp).onFailure { err ->
            handleLoginError(err)
            return
        }

        val gracePeriodExpiresDate = info.gracePeriodExpiresDate

        // A missing preference key counts as "not read yet" (null).
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        val permissionAlreadyRead =
            if (prefs.contains("permission_already_read")) prefs.getBoolean("permission_already_read", false) else null
        // Permission not read leads to the start screen if all permissions are held, else to the
        // storage permission screen; permission read but tutorial not read leads to the tutorial;
        // both read fades the layout out.
        when (permissionAlreadyRead) {
            true -> {
                val tutorialPrefs = PreferenceManager.getDefaultSharedPreferences(activity)
                val tutorialAlreadyRead =
                    if (tutorialPrefs.contains("tutorial_already_read")) tutorialPrefs.getBoolean("tutorial_already_read", false) else null
                when (tutorialAlreadyRead) {
                    true -> {
                        // Animates the root layout's alpha to 0.01 over 1000 ms, and
                        // FadeOutListener gets the activity and grace period date. The progress
                        // bar is hidden here because this is the only branch that does not call
                        // finish().
                        val fadeOut = ObjectAnimator.ofFloat(activity.binding.rootLayout, "alpha", 0.01f)
                        fadeOut.setDuration(1000).addListener(FadeOutListener(activity, gracePeriodExpiresDate))
                        fadeOut.start()
                        activity.binding.progressBar.visibility = View.GONE
                    }
                    false, null -> {
                        activity.startActivity(Intent(activity.application, TutorialActivity::class.java))
                        activity.finish()
                    }
                }
            }
            false, null -> {
                activity.startActivity(
                    if (ErrorResponseHandler.hasAllPermissions()) activity.createStartIntent()
                    else Intent(activity, StoragePermissionActivity::class.java)
                )
                activity.finish()
            }
        }
    }

    /**
     * Fails with the call's IOException, or with ServerError(0) when the body is null. On success
     * it clears sessionFlag, verifies the two IDs from the body with the password and
     * usernameType, and logs analytics.
     */
    @JvmName("fetchUserInfo") suspend fun fetchUserInfo(password: String, usernameType: String, justSignedUp: Boolean): Result<Unit> {
        val response = try {
            withContext(Dispatchers.IO) { authRepository.fetchUserInfo() }
        } catch (e: IOException) {
            return Result.failure(e)
        }

        val userInfo = response.body() as UserInfoGetResponseData? ?: return Result.failure(ServerError(0))

        sessionStore.sessionFlag = false

        authRepository.verify(
            userInfo.cocoaid,
            userInfo.mycocoaid,
            password,
            usernameType
        )

        // The tag goes to the analytics measurement object only when it is non-empty.
        val tag = AuthRepository.tag
        if (tag.isNotEmpty()) {
            val measurement = Analytics.firebaseAnalytics.a
            measurement.e(n0_2(measurement, tag, 0))
        }

        // justSignedUp is true only on the new-ID path of loginWithRetry, and then USER_ACTIVATE
        // is logged before LOGIN.
        if (justSignedUp) {
            analyticsTracker.track(AnalyticsEvent.USER_ACTIVATE)
        }

        analyticsTracker.track(AnalyticsEvent.LOGIN)
        return Result.success(Unit)
    }

    /**
     * Anything that is neither an IOException nor an MPRSError, such as a JSON parse failure or
     * ServerError, gets the generic dialog.
     */
    fun handleLoginError(e: Throwable) {
        val activity = loginView as LoginActivity
        activity.binding.progressBar.visibility = View.GONE
        when (e) {
            is IOException -> activity.showErrorDialog(jp.co.ralsanor.mypocket.cloud.R.string.error_network)
            is MPRSError -> showErrorMessage(e.code)
            else -> activity.showErrorDialog(jp.co.ralsanor.mypocket.cloud.R.string.error_generic)
        }
    }

    /**
     * Without a stored auth token no check is made. Otherwise the second value of check() is
     * compared with MPRS1870E, the code that showErrorMessage answers with the lock message and a
     * disabled login button.
     */
    suspend fun isAccountLocked(): Boolean {
        if (AuthRepository.authToken.isEmpty()) return false
        val result = withContext(Dispatchers.IO) { sessionStore.check() }
        return (result.second as String?) == "MPRS1870E"
    }

    /**
     * Example: type "1" fails with MPRS1274E and type "0" fails with MPRS1279E.
     * fetchTokenWithRetry then returns an ID, and requestToken is called with that ID, type "1"
     * and justSignedUp true. Any success, and any other failure at any stage, is returned
     * unchanged.
     */
    @JvmName("loginWithRetry") suspend fun loginWithRetry(username: String, password: String): Result<LoginInfo> {
        var result = requestToken(username, password, "1", false)
        if (result.isFailure) {
            val err = result.exceptionOrNull()
            if (err is MPRSError && err.code == "MPRS1274E") {
                result = requestToken(username, password, "0", false)
                if (result.isFailure) {
                    val err = result.exceptionOrNull()
                    if (err is MPRSError && err.code == "MPRS1279E") {
                        val idResult = fetchTokenWithRetry(username, password)
                        return idResult.fold(
                            onSuccess = { tokenResult ->
                                requestToken(tokenResult, password, "1", true)
                            },
                            onFailure = { Result.failure(it) }
                        )
                    }
                }
            }
        }
        return result
    }

    /**
     * Codes not matched below fall through to error_login_other.
     */
    fun showErrorMessage(errorCode: String) {
        val activity = loginView as LoginActivity
        when (errorCode) {
            "MPRS1280E" -> activity.showErrorDialog(jp.co.ralsanor.mypocket.cloud.R.string.error_login_failed)
            "MPRS1864E" -> activity.showErrorDialog(jp.co.ralsanor.mypocket.cloud.R.string.error_account_unavailable)
            "MPRS1870E" -> {
                // Clears the password and disables the login button, so the button cannot start
                // another attempt from this screen.
                activity.showMessageDialog(jp.co.ralsanor.mypocket.cloud.R.string.account_locked_message)
                activity.binding.passwordInput.setText(null)
                activity.binding.loginButton.setEnabled(false)
                activity.binding.loginButton.isClickable = false
                activity.binding.progressBar.visibility = android.view.View.GONE
            }
            "MPRS1860E", "MPRS1867E", "MPRS1894E" -> {
                // These three codes leave the login screen for the subscription inquiry screen,
                // which gets the code.
                openSubscriptionInquire(activity, errorCode)
            }
            else -> activity.showErrorDialog(jp.co.ralsanor.mypocket.cloud.R.string.error_login_other)
        }
    }

    private fun openSubscriptionInquire(activity: LoginActivity, errorCode: String) {
        val flowType = SubscriptionFlowType.LOGIN
        val intent = Intent(activity.application, SubscriptionInquireActivity::class.java)
        intent.putExtra("key_code", errorCode)
        intent.putExtra("key_screen_type", flowType)
        // NEW_TASK together with CLEAR_TASK clears the current task, so the inquiry screen becomes
        // its root, and finish() closes this activity as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Needs an access token from requestTokenValue first. The first verifyCode call uses the
     * username as the candidate; only MPRS1437E leads to another try, and any other failure is
     * returned at once.
     */
    @JvmName("fetchTokenWithRetry") suspend fun fetchTokenWithRetry(username: String, password: String): Result<String> {
        val result = requestTokenValue(username, password)
        val accessToken = result.getOrElse { return Result.failure(it) }

        // The first attempt uses the username itself; while the server answers MPRS1437E,
        // wait with exponential backoff and try again with a random 10-character ID.
        var token = username
        var attempt = 0
        while (true) {
            val verifyResult = verifyCode(token, username, password, accessToken)
            if (!verifyResult.isFailure) {
                return Result.success(token)
            }
            val err = verifyResult.exceptionOrNull()
            if (err !is MPRSError || err.code != "MPRS1437E") {
                return Result.failure(err ?: error("Unreachable state"))
            }
            // Waits 2^attempt seconds: 1000 ms after the first MPRS1437E and 2000 ms after the
            // second.
            delay(Math.pow(2.0, attempt.toDouble()).toLong() * 1000)
            val charPool = ('a'..'z') + ('A'..'Z') + ('0'..'9')
            // New candidate of 10 characters, each drawn at random from the 62 letters and digits.
            token = (1..10).map { charPool[Random.nextInt(charPool.size)] }.joinToString("")
            attempt++
            if (attempt >= 3) break
        }
        // Reached after three verifyCode calls have all answered MPRS1437E.
        return Result.failure(MaxRetriesExceeded())
    }

    /**
     * Returns the call's IOException, or ServerError(0) when the body or its accessToken is null,
     * else the accessToken string.
     */
    private suspend fun requestTokenValue(username: String, password: String): Result<String> {
        val response = try {
            withContext(Dispatchers.IO) { authRepository.token() }
        } catch (e: IOException) {
            return Result.failure(e)
        }

        val tokenData = response.body() as TokenResponseData?
        val tokenValue = tokenData?.accessToken ?: return Result.failure(ServerError(0))
        return Result.success(tokenValue)
    }

    /**
     * A successful response stores the access token and returns LoginInfo. A failed one has its
     * error body parsed into an MPRSError with the server's code and message, which loginWithRetry
     * and handleLoginError branch on.
     */
    @JvmName("requestToken") suspend fun requestToken(username: String, password: String, usernameType: String, justSignedUp: Boolean): Result<LoginInfo> {
        val response = try {
            withContext(Dispatchers.IO) { authRepository.requestToken(username, password, usernameType) }
        } catch (e: IOException) {
            return Result.failure(e)
        }

        return if (response.isSuccessful) {
            val tokenData = response.body() as TokenResponseData
            // The token is stored in sessionStore before the caller goes on to fetchUserInfo.
            sessionStore.storeToken(tokenData.accessToken)
            Result.success(LoginInfo(usernameType, tokenData.gracePeriodExpiresDate, justSignedUp))
        } else {
            try {
                // A missing error body gives Gson a null string, which yields null; the
                // NullPointerException from reading errors is caught below and returned as a
                // failure.
                val responseBody = response.errorBody()?.string()
                val errorData = GsonBuilder()
                    .registerTypeAdapter(ErrorResponseData::class.java, ErrorResponseAdapter(0))
                    .create()
                    .fromJson(responseBody, ErrorResponseData::class.java)
                Result.failure(MPRSError(errorData.errors.code, errorData.errors.message))
            } catch (e: JsonSyntaxException) {
                Result.failure(e)
            } catch (e: ClassCastException) {
                Result.failure(e)
            } catch (e: NullPointerException) {
                Result.failure(e)
            }
        }
    }

    /**
     * Any successful response counts as success without reading the body. Errors are parsed as in
     * requestToken, and fetchTokenWithRetry checks them for MPRS1437E.
     */
    @JvmName("verifyCode") suspend fun verifyCode(candidateId: String, username: String, password: String, token: String): Result<Unit> {
        val response = try {
            withContext(Dispatchers.IO) { authRepository.verifyCode(candidateId, username, password, token) }
        } catch (e: IOException) {
            return Result.failure(e)
        }

        return if (response.isSuccessful) {
            Result.success(Unit)
        } else {
            try {
                val responseBody = response.errorBody()?.string()
                val errorData = GsonBuilder()
                    .registerTypeAdapter(ErrorResponseData::class.java, ErrorResponseAdapter(0))
                    .create()
                    .fromJson(responseBody, ErrorResponseData::class.java)
                Result.failure(MPRSError(errorData.errors.code, errorData.errors.message))
            } catch (e: JsonSyntaxException) {
                Result.failure(e)
            } catch (e: NullPointerException) {
                Result.failure(e)
            }
        }
    }
}
