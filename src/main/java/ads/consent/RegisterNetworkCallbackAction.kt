/*
 * Creates and registers a ConnectivityCallback only while monitor.networkCallback is null; later
 * calls do nothing.
 */
package ads.consent

import android.net.NetworkCapabilities
import android.net.NetworkRequest

class RegisterNetworkCallbackAction(private val monitor: NetworkConnectivityMonitor) : Function0<Unit> {

  override fun invoke() {
    if (monitor.networkCallback == null) {
      monitor.networkCallback = ConnectivityCallback(monitor)
      val builder = NetworkRequest.Builder()
      // The request matches networks that have internet capability on Wi-Fi or cellular, so a
      // network with only Ethernet transport triggers no callback.
      builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
      builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
      builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
      val request = builder.build()
      monitor.connectivityManager?.registerNetworkCallback(request, monitor.networkCallback!!)
    }
  }

}
