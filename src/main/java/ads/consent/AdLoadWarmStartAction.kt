/*
 * Configures the helper's ad helper with its packs and test mode off, then initializes it for the
 * helper's activity and ad format, with test ads, show-on-load and caching all off.
 */
package ads.consent

import app.adrequests.AdConfig
import app.adrequests.AdInitParams
import go.app.sdk.helper.AppOpenWarmStartHelper

class AdLoadWarmStartAction(private val helper: AppOpenWarmStartHelper) : Function0<Unit> {

  override fun invoke() {
    val adHelper = helper.adHelper
    adHelper.setAdConfig(helper.application, AdInitParams().apply {
      packInfo = helper.packs
      testMode = false
    })
    adHelper.initialize(helper.application, AdConfig().apply {
      attachActivity(helper.activity)
      adFormat = helper.adFormat
      useTestAds = false
      showOnLoad = false
      cacheEnabled = false
    })
  }
}
