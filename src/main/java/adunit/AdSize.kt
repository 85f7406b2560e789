package adunit

/**
 * Banner sizes the screens ask for; get() gives the ad SDK's size.
 */
enum class AdSize(private val size: com.google.android.gms.ads.AdSize) {
    BANNER(com.google.android.gms.ads.AdSize.BANNER),
    LARGE_BANNER(com.google.android.gms.ads.AdSize.LARGE_BANNER);

    fun get(): com.google.android.gms.ads.AdSize = size
}
