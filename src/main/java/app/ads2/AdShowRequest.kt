package app.ads2

/**
 * A pending app-open show: completed once the ad is closed, or at once when none is shown.
 */
fun interface AdShowRequest {
    fun complete()
}
