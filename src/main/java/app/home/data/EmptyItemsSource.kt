package app.home.data

import app.callbacks2.ColorPaletteLoader2
import app.model.ColorPalettePack
import loaders.ListLoader
import ym.l_2

class EmptyItemsSource : ListLoader() {
  /**
   * Always built from ColorPaletteLoader2.LOCAL_PALETTE_JSON; nothing else feeds this loader.
   */
  override fun load(): l_2<List<ColorPalettePack>> {
    return l_2.g(ColorPaletteLoader2.LOCAL_PALETTE_JSON)
  }
}
