package media

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.media.local.ConnectionChecker

/** The device's connectivity as the backup sees it: is the active network mobile data? */
class NetworkInfoHolder(context: Context) : ConnectionChecker {
    @JvmField
    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun isCellular(): Boolean {
        val caps = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    /** True on mobile data (uploads then run two at a time, and only when mobile backup is allowed). */
    override fun isConnected(): Boolean = isCellular()
}
