package app.startup

import android.content.Context
import ads.AdManager
import ads.consent.NetworkConnectivityMonitor
import com.applovin.exoplayer2.analytics.f0_2
import com.applovin.exoplayer2.k0_2
import go.app.sdk.helper.CMPHelper

class ConsentListener(private val context: Context) : NetworkConnectivityMonitor.NetworkListener {

    override fun onConnectionChanged(connected: Boolean) {
        // Expired ads are reloaded on every change, before the consent check.
        AdManager.reloadExpiredAds(context, connected)
        val consentManager = AdController.consentInfo
        if (consentManager != null && connected) {
            val state = consentManager.state
            if (state is CMPHelper.ConsentInfoUpdateResult.Failed) {
                val error = state.error.a
                val isTimeoutOrNoNetwork = error == 2 || error == 4
                // Consent is requested again only for error codes 2 or 4, and only if no form was
                // requested yet.
                if (isTimeoutOrNoNetwork && !consentManager.formRequested) {
                    val requestCallback = f0_2(consentManager)
                    consentManager.requestConsent(requestCallback, k0_2.j)
                }
            }
        }
    }
}
