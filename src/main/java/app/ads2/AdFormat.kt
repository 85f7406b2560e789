/*
 * The two ad formats: interstitial or native interstitial.
 */
package app.ads2

enum class AdFormat {
    INTERSTITIAL, NATIVE_INTER
}
