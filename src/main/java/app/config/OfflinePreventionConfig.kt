/*
 * Holds an enable flag and two durations in milliseconds, filled by Gson from the short JSON keys.
 * Without assigned values the flag is false and both durations are 0. Outside the class the fields
 * can only be read, and equals and hashCode compare all three.
 */
package app.config

import com.google.gson.annotations.SerializedName

class OfflinePreventionConfig {
    @SerializedName("e")
    var enable: Boolean = false
        private set

    @SerializedName("ttc_mils")
    var timeToCancelMs: Long = 0
        private set

    @SerializedName("pt_mils")
    var popupThresholdMs: Long = 0
        private set

    override fun toString(): String {
        return "OfflinePreventionConfig(" +
                "enable=$enable, " +
                "timeToCancelMs=$timeToCancelMs, " +
                "popupThresholdMs=$popupThresholdMs)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return when (other) {
            is OfflinePreventionConfig -> {
                if (enable != other.enable) {
                    return false
                }
                if (timeToCancelMs != other.timeToCancelMs) {
                    return false
                }
                if (popupThresholdMs != other.popupThresholdMs) {
                    return false
                }
                true
            }
            else -> {
                false
            }
        }
    }

    override fun hashCode(): Int {
        // The flag seeds the hash as 1 or 0. For example, enable true with both durations 0 gives
        // (1 * 31 + 0) * 31 + 0 = 961.
        var result = if (enable) 1 else 0
        result = 31 * result + timeToCancelMs.hashCode()
        result = 31 * result + popupThresholdMs.hashCode()
        return result
    }
}
