/*
 * Reloads expired ads only when the Boolean it receives is true, treating a missing connectivity
 * monitor as offline.
 */
package app.startup

import android.content.Context
import ads.AdManager

class ConsentUpdateAction(private val context: Context) : Function1<Boolean, Unit> {

    override fun invoke(canShowAds: Boolean) {
        if (canShowAds) {
            val consentManager = AdController.consentHelper
            val isConnected = consentManager?.connected ?: false
            AdManager.reloadExpiredAds(context, isConnected)
        }
    }
}
