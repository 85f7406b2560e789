package app.ads2

/**
 * Told when a full-screen ad is closed, or at once when none is shown, so the caller can go on.
 */
interface AdDismissCallback {
    fun onAdClosed()
}
