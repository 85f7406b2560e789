package app.settings

import app.adstyle.BannerStyle
import app.ads2.AdStyle

/**
 * Style builders the component reads for native ads and editor banners.
 */
object AdsModule {

    /** Builds the native ad template style. */
    class AdStyleBuilder {
        fun build(): AdStyle = AdStyle.DEFAULT
    }

    @JvmField
    val adStyleBuilder = AdStyleBuilder()

    @JvmField
    val bannerStyleBuilder = BannerStyle.Builder()
}
