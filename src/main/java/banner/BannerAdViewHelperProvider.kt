/*
 * Supplies a new BaseBannerAdViewHelper on each call; BannerAdsView uses it as a lazy initializer.
 */
package banner

import ui.ad.helper.BaseBannerAdViewHelper

object BannerAdViewHelperProvider: () -> BaseBannerAdViewHelper {

    override fun invoke(): BaseBannerAdViewHelper {
        return BaseBannerAdViewHelper()
    }

}
