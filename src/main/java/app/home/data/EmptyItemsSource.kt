/*
 * Runs ColorPaletteLoader2.LOCAL_PALETTE_JSON only on subscription and returns its result, cast
 * unchecked, as a palette list.
 */
package app.home.data

import app.callbacks2.ColorPaletteLoader2
import app.model.ColorPalettePack
import loaders.ListLoader
import io.reactivex.Single

class EmptyItemsSource : ListLoader() {
  override fun load(): Single<List<ColorPalettePack>> {
    @Suppress("UNCHECKED_CAST")
    return Single.fromCallable(ColorPaletteLoader2.LOCAL_PALETTE_JSON) as Single<List<ColorPalettePack>>
  }
}
