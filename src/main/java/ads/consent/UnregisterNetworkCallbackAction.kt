/*
 * Unregisters the monitor's callback if there is one and clears the field, so
 * RegisterNetworkCallbackAction can register a new one.
 */
package ads.consent

class UnregisterNetworkCallbackAction(private val monitor: NetworkConnectivityMonitor) : Function0<Unit> {

  override fun invoke() {
    val callback = monitor.networkCallback
    if (callback != null) {
      monitor.connectivityManager?.unregisterNetworkCallback(
          callback
      )
    }
    monitor.networkCallback = null
  }

}
