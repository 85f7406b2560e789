package app.remoteconfig

import ka.b_2

data class InterstitialRemoteConfig(
  @b_2(value = "admob_ids") val admobIds: List<String>?,
  @b_2(value = "admob_native_inter_ids") val admobNativeInterIds: List<String>?,
  @b_2(value = "inter_type") val interType: String?
)
