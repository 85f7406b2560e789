/*
 * On each connectivity change, reloads expired ads and, once back online, retries a failed consent
 * request.
 */
package app.startup

import android.content.Context
import ads.AdManager
import ads.consent.NetworkConnectivityMonitor
import ads.consent.ConsentManager
import ads.consent.ConsentResultCallback
import com.google.android.ump.ConsentInformation

class ConsentListener(private val context: Context) : NetworkConnectivityMonitor.NetworkListener {

    override fun onConnectionChanged(connected: Boolean) {
        AdManager.reloadExpiredAds(context, connected)
        val consentManager = AdController.consentInfo
        if (consentManager != null && connected) {
            val state = consentManager.state
            if (state is ConsentManager.ConsentState.ConsentStateFailed) {
                val error = state.error.errorCode
                // Only error codes 2 and 4 qualify for a retry, and only while no consent form has
                // been requested.
                val isTimeoutOrNoNetwork = error == 2 || error == 4
                if (isTimeoutOrNoNetwork && !consentManager.formRequested) {
                    // When the consent info update succeeds, the form is loaded; a failed update
                    // is ignored and waits for the next connectivity change.
                    val requestCallback = ConsentInformation.OnConsentInfoUpdateSuccessListener {
                        consentManager.loadConsentForm(ConsentResultCallback(consentManager))
                    }
                    consentManager.requestConsent(requestCallback, ConsentInformation.OnConsentInfoUpdateFailureListener { })
                }
            }
        }
    }
}
