/*
 * Holds shared palette lists in a singleton. getColorPalettes fills colorPalettes from an
 * EmptyItemsSource obtained through LazyFactory, blocking the caller until the data arrives. Later
 * calls return the same list unless it is still empty.
 */
package app.callbacks2

import factory.LazyFactory
import app.home.data.EmptyItemsSource
import app.model.ColorPalette
import app.model.ColorPalettePack

object ColorPaletteCache {
    @JvmField val pendingPalettes = arrayListOf<ColorPalette>()
    @JvmField
    val colorPalettes = arrayListOf<ColorPalettePack>()
    private val localDataSource by LazyFactory.create(ColorPaletteDataSourceFactory.instance)

    // Fills the cache from the local data source on first use.
    fun getColorPalettes() : MutableList<ColorPalettePack> {
        return ColorPaletteCache.colorPalettes.apply {
            if (isEmpty())
                // blockingGet waits on the calling thread. An empty result leaves the list empty,
                // so the next call loads again.
                addAll(localDataSource.getData().blockingGet())
        }
    }

    class ColorPaletteDataSourceFactory : () -> EmptyItemsSource {
        override fun invoke(): EmptyItemsSource {
            return EmptyItemsSource()
        }

        companion object {
            val instance = ColorPaletteDataSourceFactory()
        }
    }
}
