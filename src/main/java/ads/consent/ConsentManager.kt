/*
 * Registers itself for activity lifecycle events and keeps a weak reference to the activity in
 * front. The first activity creation starts a UMP consent-info request. On success a form is
 * loaded with ConsentResultCallback; on failure the state is recorded and the ready callbacks run.
 * runCallbacks runs the ready callbacks at most once. After that, resuming an activity shows a
 * loaded form if the status still calls for one. Consent itself is judged from the IAB TCF strings
 * in the app's default shared preferences.
 */
package ads.consent

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Looper
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.applovin.exoplayer2.a.ConsentCallbackAdapter
import com.applovin.exoplayer2.a.ConsentFailureAdapter
import com.applovin.exoplayer2.a.EventMetadataLoader
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import lifecycle.ActivityLifecycleHelper

/**
 * Manager to request/refresh and handle consent information
 */
class ConsentManager(
  app: Application,
  val debugMode: Boolean,
  val testDeviceIds: List<String>
) : Application.ActivityLifecycleCallbacks {

  /**
   * Default shared preferences file of the app, opened in mode 0 on first use; the TCF keys below
   * are read from it.
   */
  private val preferences =
    lazy {
      val context = app.applicationContext
      context.getSharedPreferences("${context.packageName}_preferences", 0)
    }

  @JvmField
  var state: ConsentState? = null
  /**
   * Set while a consent-info request is out; ConsentCallbackAdapter and ConsentFailureAdapter
   * clear it.
   */
  @JvmField
  var formRequested = false
  /**
   * Loaded form waiting to be shown; showConsentForm clears it after showing, so each loaded form
   * is shown once.
   */
  @JvmField
  var consentForm: ConsentForm? = null
  /**
   * Set at the start of loadConsentForm and cleared by the load-failure listener; while it is set,
   * showConsentForm does not start another load.
   */
  @JvmField
  var loadingForm = false
  /**
   * Set when a form is shown; onActivityResumed shows no further form while it is true.
   */
  var formShowing = false
  var currentActivity = WeakReference<Activity?>(null)
  val showCallbacks = ArrayList<() -> Unit>()
  var consentCallbacks = ArrayList<(Boolean) -> Unit>()
  val callbacksRun = AtomicBoolean(false)
  /**
   * Set in init and cleared by the first onActivityCreated, which is the only place that starts
   * the consent request.
   */
  var firstCreated = false
  private val consentInfo =
    lazy { UserMessagingPlatform.getConsentInformation(app.applicationContext) }


  init {
    app.registerActivityLifecycleCallbacks(this)
    firstCreated = true
  }

  /**
   * Whether the stored IAB TCF strings grant the required purposes and vendor 755.
   */
  val hasRequiredConsent: Boolean
    get() {
      // Missing keys read as empty strings, for which every bit check is false, so no stored TCF
      // data means no consent.
      val context = (preferences.value)
      val purposes = context.getString("IABTCF_PurposeConsents", "") ?: ""
      val vendors = preferences.value.getString("IABTCF_VendorConsents", "") ?: ""
      val legitimateVendors =
        preferences.value.getString("IABTCF_VendorLegitimateInterests", "") ?: ""
      val legitimateIndexes =
        preferences.value.getString("IABTCF_PurposeLegitimateInterests", "") ?: ""


      val appLovinId = hasConsentBit(vendors, 755)
      val applovinLegitimateId = hasConsentBit(legitimateVendors, 755)
      // Purposes 1, 3 and 4 need explicit consent plus the vendor 755 bit. Purposes 2, 7, 9 and 10
      // each pass on consent or on legitimate interest, each paired with the matching vendor bit.
      // For example, purposes "1111111111" with bit 755 set in the vendor string returns true.
      val allConsents = listOf(1, 3, 4).all { hasConsentBit(purposes, it) }
      if (allConsents && appLovinId) {
        val allLegitimateConsents = listOf(2, 7, 9, 10).all { prefIndex ->
          val hasLegitimateConsent =
            hasConsentBit(legitimateIndexes, prefIndex) && applovinLegitimateId
          val hasConsent = hasConsentBit(purposes, prefIndex) && appLovinId
          hasLegitimateConsent || hasConsent
        }

        if (allLegitimateConsents) {
          return true
        }

      }

      return false
    }

  fun loadConsentForm(callback: ((Boolean) -> Unit)?) {
    val infoStatus = getConsentInformation().consentStatus
    // In UMP, status 2 is REQUIRED and 3 is OBTAINED; for any other status no form is loaded and
    // the callback gets false.
    if (infoStatus != 2 && infoStatus != 3) {
      callback?.invoke(false)
      return
    }

    val activity = currentActivity.get() ?: run {
      callback?.invoke(false)
      return
    }

    loadingForm = true
    val onLoaded = EventMetadataLoader(this, callback)
    // The flag is cleared before the callback runs, so the callback already sees no form loading.
    val onLoadFailed = UserMessagingPlatform.OnConsentFormLoadFailureListener {
      loadingForm = false
      callback?.invoke(false)
    }
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw IllegalStateException("Method must be call on main thread.")
    }
    // Builds the consent form and starts loading it
    UserMessagingPlatform.loadConsentForm(activity, onLoaded, onLoadFailed)
  }

  fun runCallbacks() {
    if (callbacksRun.getAndSet(true)) {
      return
    }

    showCallbacks.forEach { it() }
  }

  fun requestConsent(
    onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
    onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener
  ) {
    val activity = currentActivity.get() ?: return

    // In debug mode the device is treated as being in the EEA, and the given hashed ids are
    // registered as test devices.
    val debugSettings: ConsentDebugSettings? = if (debugMode) {
      val builder = ConsentDebugSettings.Builder(activity)
      builder.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
      testDeviceIds.forEach(builder::addTestDeviceHashedId)
      builder.build()
    } else {
      null
    }

    val params = with(ConsentRequestParameters.Builder()) {
      debugSettings?.let { setConsentDebugSettings(it) }
      build()
    }

    formRequested = true
    // The adapters clear the flag, record the state (and the status the consent check reads)
    // before the caller's listeners run.
    getConsentInformation().requestConsentInfoUpdate(
      activity, params, ConsentCallbackAdapter(this, onSuccess), ConsentFailureAdapter(this, onFailure)
    )
  }

  fun showConsentForm(activity: Activity, callback: ((Boolean) -> Unit)?) {
    val form = consentForm
    if (form != null) {
      formShowing = true
      form.let {
        val dismissListener = ResultListener(callback, this)
        if (Looper.myLooper() != Looper.getMainLooper()) {
          throw IllegalStateException("Method must be call on main thread.")
        }
        it.show(activity, dismissListener)
      }
      // Dropping the reference makes the form single-use, so another load is needed before the
      // next show.
      consentForm = null
    } else if (!loadingForm) {
      loadConsentForm(null)
      callback?.invoke(false)
    } else {
      callback?.invoke(false)
    }
  }

  fun addFormCallback(callback: (Boolean) -> Unit) {
    consentCallbacks.add(callback)
  }

  fun addReadyCallback(callback: () -> Unit) {
    showCallbacks.add(callback)
  }

  /**
   * Ready when the TCF strings grant the required consent or the int stored under
   * tcf_last_consent_status is 1; a missing key reads as -1.
   */
  fun isConsentReady(): Boolean = hasRequiredConsent || preferences.value.getInt(
    "tcf_last_consent_status",
    -1
  ) == 1

  /**
   * index is 1-based and must be at least 1. For "1011", index 3 reads the third character and
   * returns true; index 5 exceeds the length and returns false.
   */
  fun hasConsentBit(pref: String, index: Int): Boolean {
    return pref.length >= index && pref[index - 1] == '1'
  }

  fun getPreferences(): SharedPreferences {
    return preferences.value
  }

  fun getConsentInformation(): ConsentInformation {
    return consentInfo.value
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    // The current activity only changes while no full-screen, overlay or dialog count in
    // ActivityLifecycleHelper is positive.
    if (ActivityLifecycleHelper.fullScreenCount <= 0 && ActivityLifecycleHelper.overlayCount <= 0 && ActivityLifecycleHelper.dialogCount <= 0 && activity != currentActivity.get()) {
      currentActivity = WeakReference(activity)
    }
    if (!firstCreated) {
      return
    }

    // Cleared before the request, so the request is tried only once, even if requestConsent
    // returns early for lack of an activity.
    firstCreated = false
    requestConsent(
      { loadConsentForm(ConsentResultCallback(this)) },
      { error ->
        state = ConsentState.ConsentStateFailed(error)
        runCallbacks()
      }
    )
    // Does not wait for the request: with stored consent the ready callbacks run now, and the
    // later call on the request path does nothing.
    if (isConsentReady()) {
      runCallbacks()
    }
  }

  override fun onActivityDestroyed(activity: Activity) {
  }

  override fun onActivityPaused(activity: Activity) {
  }

  override fun onActivityResumed(activity: Activity) {

    if (ActivityLifecycleHelper.fullScreenCount <= 0 && ActivityLifecycleHelper.overlayCount <= 0 && ActivityLifecycleHelper.dialogCount <= 0 && activity != currentActivity.get()) {
      currentActivity = WeakReference(activity)
    }

    // No form is shown on resume before the ready callbacks have run, while a form is showing, or
    // while any full-screen, overlay or dialog count is positive.
    if (!callbacksRun.get()) {
      return
    }

    if (formShowing) {
      return
    }

    if (ActivityLifecycleHelper.fullScreenCount > 0 || ActivityLifecycleHelper.overlayCount > 0 || ActivityLifecycleHelper.dialogCount > 0) {
      return
    }

    val status = getConsentInformation().consentStatus
    // && binds tighter than ||, so a loaded form shows on status 2, or on status 3 when the TCF
    // strings lack the required consent.
    if ((status == 2 || status == 3 && !hasRequiredConsent) && consentForm != null) {
      showConsentForm(activity, null)
    }
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityStarted(activity: Activity) {
  }

  override fun onActivityStopped(activity: Activity) {
  }

  abstract class ConsentState {

    object ConsentStateNone : ConsentState()

    object ConsentStateSuccess : ConsentState()

    data class ConsentStateFailed(val error: FormError) : ConsentState() {
      override fun toString(): String = "Failed(err=$error)"
    }
  }

}
