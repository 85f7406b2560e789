package app.ads2

/**
 * Told when an app-open ad is closed, or at once when none is shown.
 */
interface AdCloseCallback {
    fun onClosed()
}
