/*
 * Fetches mask categories from the view model's pipLayoutRepository and returns a mutable copy
 * inside Result.Success; exceptions from getItems are not caught here.
 */
package feature.pip

import app.collage.data.MaskCategory
import com.allelix.foto.collagemaker.ui.feature.pip.feature.category.PipCategoryFeatureViewModel
import data.flow.Result

class LoadCategoryLambda(
    private val model: PipCategoryFeatureViewModel
) {

    suspend fun invoke(): Result<List<MaskCategory>> {
        val fetched = model.pipLayoutRepository.getItems()
        val mutable = fetched.toMutableList()
        return Result.Success(data = mutable)
    }

}
