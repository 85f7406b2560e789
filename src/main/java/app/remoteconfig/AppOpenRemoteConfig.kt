/*
 * Gson model; a missing admob_ids key leaves the list null.
 */
package app.remoteconfig

import com.google.gson.annotations.SerializedName

data class AppOpenRemoteConfig(
  @SerializedName(value = "admob_ids") val admobIds: List<String>?
)
