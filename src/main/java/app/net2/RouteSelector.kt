/*
 * Resolves proxies once at construction through ProxyLookup and tracks the index of the next
 * proxy. hasNext stays true while proxies remain or postponed routes are queued, and
 * SelectionIterator walks a fixed route list in order.
 */
package app.net2

import app.payload.Address
import app.payload.Call
import app.payload.EventListener
import app.payload.Route
import java.net.InetSocketAddress
import java.net.Proxy
import routing.RouteDatabase

class RouteSelector(
  val address: Address,
  val routeDatabase: RouteDatabase,
  val call: Call,
  val eventListener: EventListener
) {
  var proxies: List<Proxy> = emptyList()
  var inetSocketAddresses: List<InetSocketAddress> = emptyList()
  val postponedRoutes: ArrayList<Route> = ArrayList()
  var nextProxyIndex: Int

  init {
    // ProxyLookup reads this selector's address, which the constructor sets before this init block
    // runs.
    proxies = ProxyLookup(this, address.proxy, address.url).invoke()
    nextProxyIndex = 0
  }

  fun hasNext(): Boolean {
    return hasNextProxy() || postponedRoutes.isNotEmpty()
  }

  fun hasNextProxy(): Boolean {
    return nextProxyIndex < proxies.size
  }

  class SelectionIterator(val routes: List<Route>) {
    var nextRouteIndex = 0

    operator fun hasNext(): Boolean = nextRouteIndex < routes.size

    operator fun next(): Route {
      // Throws once every route has been returned.
      if (!hasNext()) throw NoSuchElementException()
      return routes[nextRouteIndex++]
    }
  }
}
