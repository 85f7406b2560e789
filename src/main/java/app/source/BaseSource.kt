package app.source

import app.model.AssetItem
import io.reactivex.Single

/**
 * A source of asset items (brushes, shapes). [getData] loads them once and hands the same list out
 * after.
 */
abstract class BaseSource {

    private var cached: List<AssetItem>? = null

    abstract fun getBrushes(): Single<List<AssetItem>>

    fun getData(): Single<List<AssetItem>> =
        cached?.let { Single.just(it) } ?: getBrushes().doOnSuccess { cached = it }
}
