/*
 * Singleton with a shared stickers list and a LayerCache source, built from the factory that
 * LazyFactory.create receives.
 */
package app.callbacks2

import factory.LazyFactory
import app.layer.cache.LayerCache

object StickerCache {
    @JvmField val stickers = arrayListOf<Any>()
    @JvmField val stickerDataSource = LazyFactory.create(StickerDataSourceFactory.instance)

    class StickerDataSourceFactory : () -> LayerCache {
        override fun invoke(): LayerCache {
            // Returns a new LayerCache on every invoke.
            return LayerCache()
        }

        companion object {
            val instance = StickerDataSourceFactory()
        }
    }
}
