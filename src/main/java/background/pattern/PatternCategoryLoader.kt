/*
 * Builds the pattern background list as exactly one category. The category is titled with the
 * app's normal string and holds each pattern the view model's repository returns, wrapped in a
 * PatternItem.
 */
package background.pattern

import android.app.Application
import app.adapter.click.PatternCategoryItem
import app.adapter.click.PatternItem
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.pattern.BgPatternViewModel
import data.flow.Result

class PatternCategoryLoader(private val model: BgPatternViewModel) {
    suspend fun load(): Result.Success<ArrayList<PatternCategoryItem>> {
        val categoryList = ArrayList<PatternCategoryItem>()

        val categoryName =
            model.getApplication<Application>().getString(R.string.normal)
        val patternList = model.patternRepository.loadPatterns()
        // Sized to the pattern count up front. An empty repository result still gives one
        // category, with no items.
        val patternItemList = ArrayList<PatternItem>(patternList.size)

        patternList.forEach {
            patternItemList.add(PatternItem(it))
        }

        categoryList.add(PatternCategoryItem(categoryName, patternItemList))

        // Always returns Success, and any exception from loadPatterns propagates out of this
        // suspend call.
        return Result.Success(categoryList)
    }
}
