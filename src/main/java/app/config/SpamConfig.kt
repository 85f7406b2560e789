/*
 * Holds three millisecond thresholds and one count, each tagged with a JSON key for Gson.
 * Construction sets them to 30000, 10000 and 5000 ms and 3. The toString labels are abbreviations
 * that differ from the property names, while equals and hashCode cover all four values.
 */
package app.config

import java.util.concurrent.TimeUnit
import com.google.gson.annotations.SerializedName

class SpamConfig {
    @SerializedName("i_i_threshold_mils")
    val interstitialThresholdMs = TimeUnit.SECONDS.toMillis(30)

    @SerializedName("ap_i_threshold_mils")
    val apInterstitialThresholdMs = TimeUnit.SECONDS.toMillis(10)

    @SerializedName("i_ap_i_threshold_mils")
    val interstitialApThresholdMs = TimeUnit.SECONDS.toMillis(5)

    @SerializedName("a_s_r_threshold")
    val asrThreshold = 3

    override fun toString(): String {
        // Log labels such as iitMils are abbreviations and do not match the property names or the
        // JSON keys.
        return "SpamConfig(" +
                "iitMils=$interstitialThresholdMs, " +
                "apitMils=$apInterstitialThresholdMs, " +
                "iapitMils=$interstitialApThresholdMs, " +
                "asrThreshold=$asrThreshold)"
    }

    override fun hashCode(): Int {
        var result = interstitialThresholdMs.hashCode()
        result = 31 * result + apInterstitialThresholdMs.hashCode()
        result = 31 * result + interstitialApThresholdMs.hashCode()
        // asrThreshold is already an Int, so it is added directly without calling hashCode.
        result = 31 * result + asrThreshold
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return when (other) {
            is SpamConfig -> {
                if (interstitialThresholdMs != other.interstitialThresholdMs) {
                    return false
                }
                if (apInterstitialThresholdMs != other.apInterstitialThresholdMs) {
                    return false
                }
                if (interstitialApThresholdMs != other.interstitialApThresholdMs) {
                    return false
                }
                if (asrThreshold != other.asrThreshold) {
                    return false
                }
                true
            }
            else -> false
        }
    }
}
