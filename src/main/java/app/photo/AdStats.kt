package app.photo

/**
 * Process-wide full-screen ad counters the show limits read: shows since the last reset and the
 * last impression / close time of each kind (epoch ms, 0 = never).
 */
object AdStats {
    @JvmField
    var impressionCount: Int = 0

    @JvmField
    var interstitialImpressionAt: Long = 0L

    @JvmField
    var interstitialClosedAt: Long = 0L

    @JvmField
    var appOpenImpressionAt: Long = 0L

    @JvmField
    var appOpenClosedAt: Long = 0L
}
