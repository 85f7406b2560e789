/*
 * Callback told whether an ad loaded or failed to load.
 */
package app.ads2

interface AdCallback {
    fun onAdLoaded()
    fun onAdFailed()
}
