/*
 * Loads the collages for the model's transition type and pairs each one with the file path of its
 * rendered preview, returned as a successful result.
 */
package app.layout2

import app.adapter.click.CollageLayout2Item
import app.collage.layout.CollageItem
import com.allelix.foto.collagemaker.ui.feature.select_layout.SelectLayoutViewModel
import data.flow.Result

internal class LoadLayoutImagesCoroutine(private val model: SelectLayoutViewModel) {

    suspend operator fun invoke(): Result<List<CollageLayout2Item>> {
        // Elements that are not CollageItem are filtered out rather than failing a cast.
        val collages = (model.collageRepository.loadCollage(model.transitionType) as List<*>).filterIsInstance<CollageItem>()
        return Result.Success(collages.map { CollageLayout2Item(it, model.previewImageGenerator.renderPreview(it).absolutePath) })
    }
}
