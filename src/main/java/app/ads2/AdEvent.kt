package app.ads2

/**
 * One-method ad event callback (a native ad slot's click or close).
 */
interface AdEvent {
    fun onAdClosed()
}
