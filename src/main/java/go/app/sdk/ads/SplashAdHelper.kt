/*
 * Observes a lifecycle and acts only when it is destroyed or started, working through consent
 * state shared on AdController. Destroy raises the consentRequired flag and, when consent was not
 * yet updated, asks the stored consent info to load its form; start requires that consent info to
 * be present.
 */
package go.app.sdk.ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.startup.AdController
import java.util.Objects

class SplashAdHelper : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {

    }
    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Set before the check, so the flag is raised whether or not the form is requested.
        AdController.consentRequired = true
        if (!AdController.consentUpdated) {
            val consentInfo = AdController.consentInfo
            if (consentInfo != null) {
                consentInfo.loadConsentForm(null)
                throw NullPointerException()
            }
        }
        // Every path of this callback ends in a NullPointerException.
        throw NullPointerException()
    }

    override fun onStart(owner: LifecycleOwner) {
        Objects.requireNonNull(AdController.consentInfo)
        // The required callback is never available here.
        throw NullPointerException("callback")
    }

    override fun onStop(owner: LifecycleOwner) {

    }
}
