package app.callbacks2

import factory.LazyFactory
import app.stickers.cache.StickerStoreCache

object EffectCache {
    @JvmField val effects = arrayListOf<Any>()
    /**
     * effects and effectsById are separate public collections; nothing here keeps them matching.
     */
    @JvmField val effectsById = mutableMapOf<String, Any>()
    @JvmField val effectDataSource = LazyFactory.create(EffectDataSourceFactory.instance)

    class EffectDataSourceFactory : () -> StickerStoreCache {
        override fun invoke(): StickerStoreCache {
            return StickerStoreCache()
        }

        companion object {
            val instance = EffectDataSourceFactory()
        }
    }
}
