/*
 * Wraps ConnectivityManager in one process-wide instance that init stores and get or
 * isNetworkAvailable read, so init must run first, as App.onCreate does; reading earlier throws.
 */
package app.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

class NetworkMonitor private constructor(private val connectivity: ConnectivityManager) {

    class CurrentNetwork(private val info: NetworkInfo?) {

        /**
         * A null info, meaning no active network, counts as not connected.
         */
        fun isConnected(): Boolean = info?.isConnected == true

    }

    val currentNetwork: CurrentNetwork
        get() = CurrentNetwork(connectivity.activeNetworkInfo)

    companion object {

        private lateinit var instance: NetworkMonitor

        fun init(context: Context) {
            instance = NetworkMonitor(context.getSystemService(ConnectivityManager::class.java))
        }

        fun get(): NetworkMonitor = instance

        fun isNetworkAvailable(): Boolean = instance.currentNetwork.isConnected()

    }

}
