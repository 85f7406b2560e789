/*
 * Reloads expired ads with the current connection flag, treating a missing connectivity monitor as
 * offline.
 */
package app.startup

import android.content.Context
import ads.AdManager

class ConsentSyncAction(private val context: Context) : Function0<Unit> {

    override fun invoke() {
        val consentManager = AdController.consentHelper
        val isConnected = consentManager?.connected ?: false
        AdManager.reloadExpiredAds(context, isConnected)
    }
}
