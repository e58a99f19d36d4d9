/*
 * Turns a response into an ErrorType, error code and message, and lists the storage and media
 * permissions the running Android version needs. It also sends the user to LoginActivity after an
 * auth error. buildResult does the classification; toResult and the companion's
 * buildResultWithDefaults only repack its triple. The auth handlers set BackupView's three shared
 * states before starting the login screen.
 */
package app.auth

import S8.Q_2
import W5.m_2
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import app.session.AuthError
import app.session.AuthErrorDelay
import backup2.BackupStatus
import backup2.BackupViewMode
import backup2.BackupStatus2
import i.l_2
import jp.co.ralsanor.mypocket.cloud.MainApplication
import jp.co.ralsanor.mypocket.cloud.entities.response.ErrorResponseData
import jp.co.ralsanor.mypocket.cloud.home.BackupView
import jp.co.ralsanor.mypocket.cloud.login.LoginActivity

class ErrorResponseHandler {
    /**
     * Uses every default of buildResult, so a non-null call whose check passes gives SUCCESS only
     * when call.b is non-null.
     */
    fun toResult(call: Q_2<out Any>?): ErrorResult {
        val (type, code, message) = buildResult(call)
        return ErrorResult(type, code, message)
    }
    /**
     * Checks run in order: a null call is NETWORK, and a false call.a.c() reads the error body.
     * After that, considerBody or a non-null call.b is SUCCESS, and anything else is SERVER. The
     * code is no_error_code unless the body supplies one, and a missing message lambda or a null
     * from one gives an empty message.
     */
    fun buildResult(
        call: Q_2<out Any>?,
        considerBody: Boolean = false,
        nullCallMessage: (() -> String?)? = null,
        emptyBodyMessage: (() -> String?)? = null,
        successMessage: (() -> String?)? = null
    ): Triple<ErrorType, String, String> {
        if (call == null) {
            return Triple(ErrorType.NETWORK, "no_error_code", nullCallMessage?.invoke() ?: "")
        }
        if (!call.a.c()) {
            // Parse the error body and map authentication error codes to AUTH
            val gson = m_2().apply { b(ErrorResponseData::class.java, ResponseDeserializer(0)) }.a()
            val data = gson.c(ErrorResponseData::class.java, call.c?.l()) as? ErrorResponseData
            // A body that yields no ErrorResponseData or no error is SERVER with an empty message.
            val error = data?.error
                ?: return Triple(ErrorType.SERVER, "no_error_code", "")
            // Only these seven codes are AUTH. For example, a body with code MPRS1870E gives AUTH,
            // MPRS1870E and its message, while any other code is SERVER with that code kept.
            val errorType = when (error.code) {
                "MPRS1274E", "MPRS1280E", "MPRS1860E", "MPRS1864E",
                "MPRS1867E", "MPRS1870E", "MPRS1894E" -> ErrorType.AUTH
                else -> ErrorType.SERVER
            }
            return Triple(
                errorType, error.code, error.message
            )
        } else if (considerBody || call.b != null) {
            return Triple(
                ErrorType.SUCCESS,"no_error_code", successMessage?.invoke() ?: ""
            )
        } else {
            return Triple(
                ErrorType.SERVER,"no_error_code", emptyBodyMessage?.invoke() ?: ""
            )
        }
    }
    /**
     * Picks by SDK level from the newest down. For example, API 33 gives three media permissions,
     * API 34 and above add READ_MEDIA_VISUAL_USER_SELECTED, and below API 29 only
     * WRITE_EXTERNAL_STORAGE is asked for.
     */
    fun getStoragePermissions(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.ACCESS_MEDIA_LOCATION,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.ACCESS_MEDIA_LOCATION
            )
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // An app still on legacy storage asks for write access on API 29 to 32.
            if (Environment.isExternalStorageLegacy())
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            else
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION
                )
        } else
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    fun hasAllPermissions(): Boolean {
        return getStoragePermissions().all { permission ->
            G.f_2.a(
                MainApplication.getAppContext(),
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
    /**
     * Waits on AuthErrorDelay first unless the code is MPRS1870E, which goes to the login screen
     * at once. The extras carry authError's name, or null when none is given, plus the code.
     */
    suspend fun handleAuthError(mContext: Context, authError: Enum<*>?, errorCode: String) {
        if (errorCode != "MPRS1870E") {
            AuthErrorDelay.wait()
        }
        BackupView.uploadState = BackupStatus.WAITING
        BackupView.cloudState = BackupViewMode.NORMAL
        BackupView.diskState = BackupStatus2.LOADING

        val intent = Intent(mContext, LoginActivity::class.java).apply {
            // Starting an activity from a context that is not an Activity needs NEW_TASK, and
            // CLEAR_TASK removes the task's existing activities so back does not return to them.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("jp.co.ralsanor.mypocket.cloud.AUTHERROR", authError?.name)
            putExtra("jp.co.ralsanor.mypocket.cloud.ERRORCODE", errorCode)
        }
        mContext.startActivity(intent)
    }
    /**
     * Repeats handleAuthError step for step, using an Activity as the context.
     */
    suspend fun handleAuthErrorInActivity(activity: android.app.Activity, authError: Enum<*>?, errorCode: String) {
        if (errorCode != "MPRS1870E") {
            AuthErrorDelay.wait()
        }
        BackupView.uploadState = BackupStatus.WAITING
        BackupView.cloudState = BackupViewMode.NORMAL
        BackupView.diskState = BackupStatus2.LOADING

        val intent = Intent(activity, LoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("jp.co.ralsanor.mypocket.cloud.AUTHERROR", authError?.name)
            putExtra("jp.co.ralsanor.mypocket.cloud.ERRORCODE", errorCode)
        }
        activity.startActivity(intent)
    }

    // Other forms the callers use: static-style calls with the handler passed first (Java's
    // buildResult$default), and other names of the members above.
    fun buildResultWithDefaults(call: Q_2<out Any>?) = buildResult(call)
    fun handleResponse(call: Q_2<out Any>?, considerBody: Boolean) = buildResult(call, considerBody)
    suspend fun handle(activity: android.app.Activity, authError: Enum<*>?, errorCode: String) = handleAuthErrorInActivity(activity, authError, errorCode)
    suspend fun handleError(activity: android.app.Activity, authError: Enum<*>?, errorCode: String) = handleAuthErrorInActivity(activity, authError, errorCode)

    companion object {
        /** Every response of the app's calls is a Q_2, whatever name the caller gives its type. */
        @Suppress("UNCHECKED_CAST")
        fun toResult(handler: ErrorResponseHandler, call: apiclient.ApiResponse?) = handler.toResult(call as Q_2<out Any>?)
        // Each call makes a new handler; the class has no fields, so nothing carries over between
        // calls.
        fun getStoragePermissions() = ErrorResponseHandler().getStoragePermissions()
        fun hasAllPermissions() = ErrorResponseHandler().hasAllPermissions()

        /** buildResult with defaults (bits of [mask] 2, 4, 8, 16 = use the default of that argument). */
        @JvmStatic
        fun buildResultWithDefaults(
            handler: ErrorResponseHandler, call: Q_2<out Any>?, considerBody: Boolean,
            nullCallMessage: (() -> String?)?, emptyBodyMessage: (() -> String?)?,
            successMessage: (() -> String?)?, mask: Int
        ): T7.g_2 {
            // Each set bit replaces that argument with its default. For example, mask 6 forces
            // considerBody false and nullCallMessage null, while the other two lambdas pass
            // through. Bit 1 is not read.
            val (type, code, message) = handler.buildResult(call,
                if (mask and 2 != 0) false else considerBody,
                if (mask and 4 != 0) null else nullCallMessage,
                if (mask and 8 != 0) null else emptyBodyMessage,
                if (mask and 16 != 0) null else successMessage)
            return T7.g_2(type, code, message)
        }
    }
}
