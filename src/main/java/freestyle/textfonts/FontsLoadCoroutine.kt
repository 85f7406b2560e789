/*
 * Builds the font list with bundled asset fonts first and remote fonts after them. The result is
 * always Success. Any exception from the repository or the manager escapes the suspend call.
 */
package freestyle.textfonts

import app.adapter.click.BaseItem
import app.adapter.click.CollageFontRemoteItem
import app.adapter.click.FontAssetItem
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.fonts.FreeStyleTextFontsViewModel
import data.flow.Result

internal class FontsLoadCoroutine(private val model: FreeStyleTextFontsViewModel) {

  suspend fun invokeSuspend(): Result<List<BaseItem>> {
    val resultList = mutableListOf<BaseItem>().apply {
      addAll(model.fontRepository.getAssetsListFont().map { FontAssetItem(it) })
      addAll(model.fontManager.getItems().map { CollageFontRemoteItem(it) })
    }
    return Result.Success(resultList)
  }
}
