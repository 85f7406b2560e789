/*
 * Forwards every submitted sticker result unchanged to the view model's addSticker.
 */
package mainlist

import com.allelix.foto.collagemaker.ui.feature.collage.feature.main_list.MainListFeatureFragment
import sticker.result.StickerResult

internal class MainListSubmitHandler(
  private val fragment: MainListFeatureFragment
) : (StickerResult) -> Unit {

  override fun invoke(result: StickerResult) {
    fragment.getViewModel().addSticker(result)
  }
}
