/*
 * Interval in milliseconds under a Gson key, defaulting to 60,000 (one minute).
 */
package app.editor.config

import com.google.gson.annotations.SerializedName

data class EditorAdConfig(
    @SerializedName("i_interval_mils")
    val iIntervalMs: Long = 60_000L
) {
    /** Same as [iIntervalMs]. */
    val intervalMs: Long get() = iIntervalMs
}
