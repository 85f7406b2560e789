/*
 * Holds two fixed ad unit id strings as read-only properties.
 */
package config.ids

class AdIds {
    val adUnitId = "YOUR_ADMOB_AD_UNIT_ID"
    val altId = "YOUR_ALT_AD_UNIT_ID"
}
