package banner

import rm.BannerAdViewHelper

/**
 * Passed to lazy, so one helper is built per view on first use.
 */
object BannerAdViewHelperProvider: () -> BannerAdViewHelper {

    override fun invoke(): BannerAdViewHelper {
        return BannerAdViewHelper()
    }

}
