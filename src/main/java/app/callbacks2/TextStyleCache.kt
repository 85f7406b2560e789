/*
 * Singleton with a shared textStyles list and a TextStyleDataSource source, built from the factory
 * that LazyFactory.create receives.
 */
package app.callbacks2

import factory.LazyFactory
import textstyle.TextStyleDataSource

object TextStyleCache {
    @JvmField val textStyles = arrayListOf<Any>()
    @JvmField val textStyleDataSource = LazyFactory.create(TextStyleDataSourceFactory.instance)

    class TextStyleDataSourceFactory : () -> TextStyleDataSource {
        override fun invoke(): TextStyleDataSource {
            // Returns a new TextStyleDataSource on every invoke.
            return TextStyleDataSource()
        }

        companion object {
            val instance = TextStyleDataSourceFactory()
        }
    }
}
