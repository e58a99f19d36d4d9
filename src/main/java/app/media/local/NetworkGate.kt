package app.media.local

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The device's network as the download and delete screens check it. */
open class NetworkGate(context: Context) {
    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** true on a network that isn't metered (e.g. Wi-Fi). */
    fun isUnmetered(): Boolean =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) == true
}
