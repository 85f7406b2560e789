/*
 * Singleton with a shared frames list and an ItemListProvider source, built from the factory that
 * LazyFactory.create receives.
 */
package app.callbacks2

import factory.LazyFactory
import app.items.ItemListProvider

object FrameCache {
    @JvmField val frames = arrayListOf<Any>()
    @JvmField val frameDataSource = LazyFactory.create(FrameDataSourceFactory.instance)

    class FrameDataSourceFactory : () -> ItemListProvider {
        override fun invoke(): ItemListProvider {
            // Returns a new provider on every invoke.
            return ItemListProvider()
        }

        companion object {
            val instance = FrameDataSourceFactory()
        }
    }
}
