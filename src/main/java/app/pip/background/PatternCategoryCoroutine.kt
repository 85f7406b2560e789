/*
 * Builds the pattern categories for the PIP background screen and wraps them in a success result.
 * The result holds one category titled with the normal string resource, containing one PatternItem
 * per pattern the repository loads.
 */
package app.pip.background

import android.app.Application
import app.adapter.click.PatternCategoryItem
import app.adapter.click.PatternItem
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.pattern.BgPIPPatternViewModel
import data.flow.Result

suspend fun getPatternCategory(viewModel: BgPIPPatternViewModel): Result<ArrayList<PatternCategoryItem>> {
    val collageMainCategoryDataList = ArrayList<PatternCategoryItem>()
    val patternRFolderItem = PatternCategoryItem(
        viewModel.getApplication<Application>().getString(R.string.normal),
        viewModel.patternRepository.loadPatterns().map { PatternItem(it) }
    )
    // The returned list always has exactly this one entry.
    collageMainCategoryDataList.add(patternRFolderItem)
    return Result.Success(
        collageMainCategoryDataList
    )
}
