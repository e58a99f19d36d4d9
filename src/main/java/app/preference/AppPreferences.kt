package app.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import java.util.Calendar
import java.util.TimeZone

/**
 * The app's default preferences, and the interval check of the rating prompt. ([mask] is the
 * Kotlin default-arguments mask of the original constructor; the defaults are always taken.)
 */
class AppPreferences(context: Context, mask: Int) {
    val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    companion object {
        /** Now, in Tokyo time. */
        @JvmStatic
        fun now(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"))

        /**
         * Whether [amount] of the Calendar [field] (4 and 2 = MONTH for the rating prompt) have
         * passed since the time stored under [key]; true when no time is stored yet (as
         * AccountController.isIntervalElapsed).
         */
        @JvmStatic
        fun isElapsed(preferences: AppPreferences, key: String, now: Calendar, amount: Int, field: Int): Boolean {
            val stored = preferences.sharedPreferences.getLong(key, -1L)
            if (stored == -1L) {
                return true
            }
            val next = now.clone() as Calendar
            next.timeInMillis = stored
            next.add(field, amount)
            return now.after(next)
        }
    }
}
