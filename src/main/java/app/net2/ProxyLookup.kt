/*
 * Resolves the proxies for a URL. An explicit proxy is used alone; otherwise the address's
 * ProxySelector is asked, falling back to a single NO_PROXY when the URI has no host or the
 * selector returns nothing.
 */
package app.net2

import app.payload.HttpUrl
import java.net.Proxy
import util.immutableListOf
import util.toImmutableList

class ProxyLookup(
  private val routeSelector: RouteSelector,
  private val proxy: Proxy?,
  private val url: HttpUrl,
) : () -> List<Proxy> {
  override fun invoke(): List<Proxy> = when (proxy) {
    null -> {
      val uri = url.toUri()
      if (uri.host == null) {
        immutableListOf(Proxy.NO_PROXY)
      } else {
        val proxiesOrNull = routeSelector.address.proxySelector.select(uri)
        if (proxiesOrNull.isNullOrEmpty()) immutableListOf(Proxy.NO_PROXY)
        else proxiesOrNull.toImmutableList()
      }
    }
    // 如果有代理，那就使用指定的代理
    else -> listOf(proxy)
  }
}
