package app.collage.item

import app.feature.FeatureItem
import app.model.StickerPack
import app.model2.Tier

data class CategoryFeature2(val iconKey: String,
                           val data: StickerPack,
                           val unlocks: List<Tier>) : FeatureItem {
  /** A pack on its own: its path is the icon key and it carries no unlock plans. */
  constructor(data: StickerPack) : this(data.path, data, emptyList())

  override fun getIcon(): Any = iconKey

  /**
   * Title and plans are read from the pack on every access, never stored.
   */
  override fun getTitle(): Any = data.name


  override fun getPlans(): List<Tier> = unlocks

}
