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
         * Whether [days] days have passed since the time stored under [key]. With no time stored yet
         * the clock starts now and the answer is false. ([mask] as in the constructor.)
         */
        @JvmStatic
        fun isElapsed(preferences: AppPreferences, key: String, now: Calendar, days: Int, mask: Int): Boolean {
            val prefs = preferences.sharedPreferences
            val stored = prefs.getLong(key, 0L)
            if (stored == 0L) {
                prefs.edit().putLong(key, now.timeInMillis).apply()
                return false
            }
            return now.timeInMillis - stored >= days * 24L * 60 * 60 * 1000
        }
    }
}
