package app.ads.model

/**
 * Show limits of full-screen ads: after [maxImpressions] shows no cooldown applies; otherwise an
 * interstitial waits [interstitialCooldownMs] after the last interstitial, an app-open ad
 * [appOpenCooldownMs] after the last app-open ad, and each [crossCooldownMs] after the other kind.
 */
data class SpamProtectionConfig(
    val maxImpressions: Int = 3,
    val interstitialCooldownMs: Long = 30_000L,
    val appOpenCooldownMs: Long = 30_000L,
    val crossCooldownMs: Long = 15_000L,
)
