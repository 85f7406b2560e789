package controller

/**
 * Load state of one ad slot: loading, holding an ad (loaded at [loadedAt]), and whether that ad
 * has outlived [expiryMs] (ad networks drop ads after about an hour; app-open ads after four).
 */
class AdLoadState(private val expiryMs: Long = 60 * 60 * 1000L) {
    var loading = false
    var hasAd = false
    var loadedAt = 0L

    fun isLoading(): Boolean = loading

    fun hasValidAd(): Boolean = hasAd && !isExpired()

    fun isExpired(): Boolean = hasAd && System.currentTimeMillis() - loadedAt > expiryMs

    fun onLoaded() {
        loading = false
        hasAd = true
        loadedAt = System.currentTimeMillis()
    }

    fun onFailed() {
        loading = false
    }

    fun clear() {
        hasAd = false
        loadedAt = 0L
    }
}
