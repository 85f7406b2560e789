/*
 * Network callback that re-reads connectivity from the monitor on each available or lost event.
 * Only when the result differs from the stored value does it store it and notify the monitor's
 * listeners on the main thread.
 */
package ads.consent

import android.net.ConnectivityManager
import android.net.Network

class ConnectivityCallback(val monitor: NetworkConnectivityMonitor) : ConnectivityManager.NetworkCallback() {

  companion object {
    val defaultValue = 0
  }

  override fun onAvailable(network: Network) {
    val connected = monitor.isConnected(monitor.context)
    if (monitor.connected == connected) {
      return
    }
    monitor.connected = connected
    // The posted task reads monitor.connected when it runs 200 ms later, so listeners get the
    // value current at that moment rather than the one captured here.
    monitor.mainHandler.postDelayed({ monitor.listeners.forEach { it.onConnectionChanged(monitor.connected) } }, 200)
  }

  override fun onLost(network: Network) {
    val connected = monitor.isConnected(monitor.context)
    if (monitor.connected == connected) {
      return
    }

    monitor.connected = connected
    monitor.mainHandler.postDelayed({ monitor.listeners.forEach { it.onConnectionChanged(monitor.connected) } }, 200)
  }
}
