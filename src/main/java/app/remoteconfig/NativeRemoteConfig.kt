/*
 * Gson model holding the admob_ids list, which is null when the key is absent.
 */
package app.remoteconfig

import com.google.gson.annotations.SerializedName

data class NativeRemoteConfig(
  @SerializedName(value = "admob_ids") val admobIds: List<String>?
)
