/*
 * Creates a new BaseBannerAdViewHelper on each call, used as lazy initializer.
 */
package bannerad

import ui.ad.helper.BaseBannerAdViewHelper

object BannerAdHelperFactory : () -> BaseBannerAdViewHelper {
    override fun invoke(): BaseBannerAdViewHelper {
        return BaseBannerAdViewHelper()
    }
}
