/*
 * Singleton with a shared fonts list and a BlurItemsProvider source, built from the factory that
 * LazyFactory.create receives.
 */
package app.callbacks2

import factory.LazyFactory
import vh.BlurItemsProvider

object FontCache {
    @JvmField val fonts = arrayListOf<Any>()
    @JvmField val fontDataSource = LazyFactory.create(FontDataSourceFactory.instance)

    class FontDataSourceFactory : () -> BlurItemsProvider {
        override fun invoke(): BlurItemsProvider {
            // Returns a new provider on every invoke.
            return BlurItemsProvider()
        }

        companion object {
            val instance = FontDataSourceFactory()
        }
    }
}
