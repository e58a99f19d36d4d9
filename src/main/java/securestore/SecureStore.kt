package securestore

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Where the secure store is written: off the main thread. */
object StoreContext {
    val dispatcher: CoroutineContext = Dispatchers.IO
}

/** The account values kept in the app's encrypted preferences ("<package>_encrypted_preferences"). */
object SecureStore {
    const val KEY_MAIL_ADDRESS = "mail_address"

    private fun preferences() = v4.AppContext.get().let {
        it.getSharedPreferences(it.packageName + "_encrypted_preferences", Context.MODE_PRIVATE)
    }

    fun saveMailAddress(mailAddress: String) {
        preferences().edit().putString(KEY_MAIL_ADDRESS, mailAddress).apply()
    }

    fun mailAddress(): String? = preferences().getString(KEY_MAIL_ADDRESS, null)
}
