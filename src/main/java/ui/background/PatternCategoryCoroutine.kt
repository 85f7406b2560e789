/*
 * Builds the pattern picker's data as one category, titled with the localized R.string.normal
 * text, holding a PatternItem for each pattern the repository loads, and returns it as a
 * successful Result.
 */
package ui.background

import android.app.Application
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.pattern.BgFSPatternViewModel
import app.adapter.click.PatternCategoryItem
import app.adapter.click.PatternItem
import data.flow.Result

suspend fun PatternCategoryCoroutine(
    model: BgFSPatternViewModel
): Result.Success<ArrayList<PatternCategoryItem>> {
    val patternList = ArrayList<PatternCategoryItem>()
    val categoryName = model.getApplication<Application>().getString(R.string.normal)
    val assets = model.patternRepository.loadPatterns()
    val list = assets.map { PatternItem(it) }
    // If no patterns load, the single category is still added, with an empty item list.
    patternList.add(PatternCategoryItem(categoryName, list))
    return Result.Success(patternList)
}
