package app.remoteconfig

import ka.b_2

data class NativeRemoteConfig(
  @b_2(value = "admob_ids") val admobIds: List<String>?
)
