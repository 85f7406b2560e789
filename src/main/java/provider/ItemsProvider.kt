package provider

import io.reactivex.Single

/**
 * A list source loaded once: [data] is the load of [loadItems], cached, so every subscriber after
 * the first gets the same result.
 */
abstract class ItemsProvider<T> {

    abstract fun loadItems(): Single<T>

    val data: Single<T> by lazy { loadItems().cache() }
}
