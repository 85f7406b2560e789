package ads.consent

import android.net.ConnectivityManager
import android.net.Network
import androidx.appcompat.widget.a1_2
import androidx.appcompat.widget.z0_2

class ConnectivityCallback(val monitor: NetworkConnectivityMonitor) : ConnectivityManager.NetworkCallback() {

  companion object {
    val defaultValue = 0
  }

  override fun onAvailable(network: Network) {
    val connected = monitor.isConnected(monitor.context)
    // Posts only when the recomputed state differs from the stored one. The post runs on the main
    // thread after 200 ms.
    if (monitor.connected == connected) {
      return
    }
    monitor.connected = connected
    monitor.mainHandler.postDelayed(z0_2(monitor, 4), 200)
  }

  override fun onLost(network: Network) {
    // The state is recomputed rather than assumed false, since another network may still be
    // active.
    val connected = monitor.isConnected(monitor.context)
    if (monitor.connected == connected) {
      return
    }

    monitor.connected = connected
    monitor.mainHandler.postDelayed(a1_2(monitor, 5), 200)
  }
}
