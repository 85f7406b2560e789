/*
 * Copies the image at the path into the cache, decodes the copy, and wraps both as an IMAGE
 * sticker.
 */
package mainlist

import com.allelix.foto.collagemaker.ui.feature.collage.feature.main_list.MainListFeatureViewModel
import data.flow.Result
import decoder.BitmapDecoder
import sticker.entity.StickerType
import sticker.result.StickerResult

internal class PrepareImageCoroutine(
  private val model: MainListFeatureViewModel,
  private val path: String
) {

  suspend fun invokeSuspend(): Result<StickerResult> {
    return Result.Success(model.getCollageTempFileUseCase.copyToCache(path).let {
      // A null decode throws NullPointerException, which escapes this suspend call instead of
      // becoming a Result failure.
      val decoded = BitmapDecoder.decode(model.getApplication(), it, -1, -1)
          ?: throw NullPointerException("Error decode sticker image")

      StickerResult(it, decoded, StickerType.IMAGE)
    })
  }
}
