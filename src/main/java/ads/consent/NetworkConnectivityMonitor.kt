/*
 * Tracks whether the device has a usable network and keeps listeners to tell about changes.
 * connected is read once at construction. ConnectivityCallback, registered by
 * RegisterNetworkCallbackAction, updates it and posts notifications through mainHandler.
 * UnregisterNetworkCallbackAction removes the callback again.
 */
package ads.consent

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentLinkedQueue

class NetworkConnectivityMonitor(val context: Context) {

  /**
   * A concurrent queue lets listeners be added or removed while a notification iterates over it; a
   * listener added twice is called twice.
   */
  val listeners = ConcurrentLinkedQueue<NetworkListener>()
  val connectivityManager =
    context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
  var connected = isConnected(context)
  var networkCallback: ConnectivityManager.NetworkCallback? = null

  /**
   * A null context reads as disconnected. From Android 10 on, the active network counts if it has
   * a cellular, Wi-Fi or Ethernet transport; earlier versions use NetworkInfo.isConnected.
   */
  fun isConnected(context: Context?): Boolean {
    val target = (context ?: return false)
    val manager =
      target.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
      if (networkCapabilities != null) {
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return true
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return true
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return true
      }
    } else {
      val networkInfo = manager.activeNetworkInfo
      if (networkInfo != null && networkInfo.isConnected) {
        return true
      }
    }
    return false
  }

  val mainHandler = Handler(Looper.getMainLooper())

  fun addListener(listener: NetworkListener?) {
    if (listener == null) {
      return
    }

    listeners.add(listener)
  }

  fun removeListener(listener: NetworkListener?) {
    if (listener == null) {
      return
    }

    listeners.remove(listener)
  }

  interface NetworkListener {
    fun onConnectionChanged(connected: Boolean)
  }
}
