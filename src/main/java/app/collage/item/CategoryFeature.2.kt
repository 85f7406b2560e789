package app.collage.item

import app.feature.FeatureItem
import app.model.StickerPack
import app.model2.Tier

data class CategoryFeature(override val icon: String,
                           val data: StickerPack,
                           val unlocks: List<Tier>) : FeatureItem {
  /**
   * Title and plans are read from the pack on every access, never stored.
   */
  override val title get() = data.name


  override val plans get() = unlocks

}
