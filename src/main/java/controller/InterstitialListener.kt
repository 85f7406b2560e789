package controller

/** Load outcome of an interstitial controller. */
interface InterstitialListener {
    fun onAdLoaded() {}
    fun onAdFailed() {}
    fun onLoadSkipped() {}
}
