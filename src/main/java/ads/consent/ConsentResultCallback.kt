/*
 * Handles a form-load result. On true, if the ready callbacks have not run and an activity is
 * alive, it shows the form and runs them after dismissal; otherwise it runs them now.
 */
package ads.consent

class ConsentResultCallback(private val consentManager: ConsentManager) :
  Function1<Boolean, Unit> {

  override fun invoke(value: Boolean) {
    if (value) {
      if (consentManager.callbacksRun.get()) {
        return
      }

      val activity = consentManager.currentActivity.get()
      if (activity != null) {
        consentManager.showConsentForm(activity) { consentManager.runCallbacks() }
        return
      }
    }

    consentManager.runCallbacks()
  }
}
