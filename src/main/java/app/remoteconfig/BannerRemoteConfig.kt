/*
 * Gson model for banner settings; any key absent from the JSON leaves its property null.
 */
package app.remoteconfig

import com.google.gson.annotations.SerializedName

data class BannerRemoteConfig(
  @SerializedName(value = "admob_ids") val admobIds: List<String>?,
  @SerializedName(value = "banner_type") val bannerType: String?,
  @SerializedName(value = "refresh_rate_sec") val refreshRateSec: Int?
)
