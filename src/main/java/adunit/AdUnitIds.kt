package adunit

/**
 * The app's ad unit ids by slot. The values are the Google sample units (they never serve real
 * ads here).
 */
object AdUnitIds {
    const val INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712"
    const val APP_OPEN = "ca-app-pub-3940256099942544/9257395921"
    const val NATIVE = "ca-app-pub-3940256099942544/2247696110"
    const val REWARDED = "ca-app-pub-3940256099942544/5224354917"
    const val BANNER = "ca-app-pub-3940256099942544/6300978111"
    const val COLLAPSIBLE_BANNER = "ca-app-pub-3940256099942544/2014213617"

    /** Interstitial of the screens' save and feature actions. */
    const val adUnitId = INTERSTITIAL

    /** Splash: interstitial first, app-open ad second. */
    const val primaryUnit = INTERSTITIAL
    const val secondaryUnit = APP_OPEN

    const val banner = BANNER
    const val bannerAdUnitId = BANNER
    const val topAdUnitId = BANNER
    const val collapsibleAdUnitId = COLLAPSIBLE_BANNER
    const val BANNER_SAVE_RESULT = BANNER
    const val COLLAPSIBLE_BANNER_SAVE_RESULT = COLLAPSIBLE_BANNER
    const val INTERSTITIAL_SAVE_RESULT = INTERSTITIAL
    const val BANNER_SELECT_LAYOUT = BANNER
    const val REWARDED_STICKER_ID = REWARDED
}
