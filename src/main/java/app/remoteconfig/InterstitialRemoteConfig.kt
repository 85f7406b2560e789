/*
 * Gson model for interstitial settings; each property is null when its key is missing from the
 * JSON.
 */
package app.remoteconfig

import com.google.gson.annotations.SerializedName

data class InterstitialRemoteConfig(
  @SerializedName(value = "admob_ids") val admobIds: List<String>?,
  @SerializedName(value = "admob_native_inter_ids") val admobNativeInterIds: List<String>?,
  @SerializedName(value = "inter_type") val interType: String?
)
