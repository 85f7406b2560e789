/*
 * Holds three ad type strings that Gson maps from the JSON keys named in SerializedName. The
 * setters are private, so code outside the class can only read them. Equality and hashing cover
 * all three fields, so two configs with the same strings, including matching nulls, are equal and
 * hash alike.
 */
package app.config

import com.google.gson.annotations.SerializedName

class AdsTypeConfig {
    @SerializedName("banner_a_t")
    var bannerAdsType: String? = null
        private set

    @SerializedName("interstitial_a_t")
    var interstitialAdsType: String? = null
        private set

    @SerializedName("reward_a_t")
    var rewardAdsType: String? = null
        private set

    override fun toString(): String {
        return "AdsTypeConfig(" +
                "bannerAdsType=$bannerAdsType, " +
                "interstitialAdsType=$interstitialAdsType, " +
                "rewardAdsType=$rewardAdsType)"
    }

    override fun hashCode(): Int {
        // Each null field contributes 0, so a config with all three fields null hashes to 0. Each
        // later field is folded in as 31 * result + hash.
        var result = bannerAdsType?.hashCode() ?: 0
        result = 31 * result + (interstitialAdsType?.hashCode() ?: 0)
        result = 31 * result + (rewardAdsType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        // The identity check skips the field comparisons when an instance is compared with itself.
        if (this === other) {
            return true
        }
        return when (other) {
            is AdsTypeConfig -> {
                if (bannerAdsType != other.bannerAdsType) {
                    return false
                }
                if (interstitialAdsType != other.interstitialAdsType) {
                    return false
                }
                if (rewardAdsType != other.rewardAdsType) {
                    return false
                }
                true
            }
            else -> {
                false
            }
        }
    }
}
