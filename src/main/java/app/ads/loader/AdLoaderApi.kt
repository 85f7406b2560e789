package app.ads.loader

import android.content.Context

/** One ad unit's slot: the loaded ad ([payload], same as [ad]), when it loaded, whether loading. */
class AdSlot {
    var ad: Any? = null
    var loadedAt: Long = 0L
    var isLoading: Boolean = false

    var payload: Any?
        get() = ad
        set(value) { ad = value }

    fun hasAd(): Boolean = ad != null
}

/** A full-screen ad loader over several ad units, one [AdSlot] each. */
interface AdLoaderApi<T> {
    val slots: List<AdSlot>
    val placement: String

    fun load(context: Context, onLoaded: (() -> Unit)?, onFailed: ((Int?, String) -> Unit)?)
    fun isLoading(): Boolean
    fun isReady(): Boolean
    fun hasLoadedAd(): Boolean
    fun getLoadedIndex(): Int?
    fun canPreload(): Boolean
}
