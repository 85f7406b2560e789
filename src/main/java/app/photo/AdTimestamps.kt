package app.photo

/**
 * When the last full-screen ad (or offline prompt) was shown or closed, in epoch milliseconds;
 * 0 until the first one.
 */
object AdTimestamps {
    @JvmField
    var lastAdTime: Long = 0L
}
