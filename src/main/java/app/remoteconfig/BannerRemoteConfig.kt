package app.remoteconfig

import ka.b_2

data class BannerRemoteConfig(
  @b_2(value = "admob_ids") val admobIds: List<String>?,
  @b_2(value = "banner_type") val bannerType: String?,
  @b_2(value = "refresh_rate_sec") val refreshRateSec: Int?
)
