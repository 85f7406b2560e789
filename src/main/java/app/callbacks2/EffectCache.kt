/*
 * Keeps a shared effect list, an id-keyed effect map and a StickerStoreCache source built through
 * LazyFactory. It also exposes StickerLoader.STICKERS as an untyped Callable.
 */
package app.callbacks2

import factory.LazyFactory
import app.stickers.cache.StickerStoreCache

object EffectCache {
    @JvmField val effects = arrayListOf<Any>()
    @JvmField val effectsById = mutableMapOf<String, Any>()
    /**
     * Unlike a by-delegate, this field stores the object that LazyFactory.create returns, so
     * callers reach the source through it.
     */
    @JvmField val effectDataSource = LazyFactory.create(EffectDataSourceFactory.instance)

    /** The cached sticker-store list, loaded on first call (StickerLoader.STICKERS). */
    @Suppress("UNCHECKED_CAST")
    val instance: java.util.concurrent.Callable<Any> get() = StickerLoader.STICKERS as java.util.concurrent.Callable<Any>

    class EffectDataSourceFactory : () -> StickerStoreCache {
        override fun invoke(): StickerStoreCache {
            return StickerStoreCache()
        }

        companion object {
            val instance = EffectDataSourceFactory()
        }
    }
}
