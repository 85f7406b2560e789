/*
 * Exposes two loaders as RxJava Singles. getCategories wraps ColorPaletteLoader2.PALETTE_LIST and
 * getStickers wraps AssetLoader.GRADIENTS. fromCallable runs each one only when the Single is
 * subscribed.
 */
package app.callbacks2

import app.model.AssetItem
import app.model.ColorGradient
import io.reactivex.Single as SingleObservable

object LiveContentCache {
    @JvmField val pendingContents = arrayListOf<ColorGradient>()
    @JvmField val contents = arrayListOf<ColorGradient>()

    fun getCategories() : SingleObservable<List<ColorGradient>> {
        // The cast is unchecked, so the element type is not checked here.
        return SingleObservable.fromCallable(ColorPaletteLoader2.PALETTE_LIST) as SingleObservable<List<ColorGradient>>
    }

    fun getStickers() : SingleObservable<List<AssetItem>> {
        return SingleObservable.fromCallable(AssetLoader.GRADIENTS) as SingleObservable<List<AssetItem>>
    }

    /** Synonyms used by the Java loaders: image gradients = [getStickers], colour gradients = [getCategories]. */
    fun getGradients() = getStickers()

    /**
     * Like getGradients, this forwards to getStickers.
     */
    fun getImageGradients() = getStickers()

    /**
     * getFilters and getColorGradients both forward to getCategories.
     */
    fun getFilters() = getCategories()

    fun getColorGradients() = getCategories()
}
