package app.web

import android.content.Context
import app.settings.listeners.openUrl as openInBrowser

/** Opens web pages in a browser (ClickDispatcher kind 6: the developer page from Settings). */
object WebUtils {
    /** Opens [url]; nothing happens when no app can show it. */
    @JvmStatic
    fun openUrl(context: Context, url: String) = openInBrowser(context, url)
}
