package app.callbacks2

import factory.LazyFactory
import app.stickers.cache.StickerStoreCache

object EffectCache {
    val effects = arrayListOf<Any>()
    /**
     * effects and effectsById are separate public collections; nothing here keeps them matching.
     */
    val effectsById = mutableMapOf<String, Any>()
    private val effectDataSource by LazyFactory.create(EffectDataSourceFactory.instance)

    class EffectDataSourceFactory : () -> StickerStoreCache {
        override fun invoke(): StickerStoreCache {
            return StickerStoreCache()
        }

        companion object {
            val instance = EffectDataSourceFactory()
        }
    }
}
