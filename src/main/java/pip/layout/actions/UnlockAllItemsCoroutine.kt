/*
 * Marks every layout free in the repository, then returns the given items unchanged so the caller
 * can refill its adapter.
 */
package pip.layout.actions

import com.allelix.foto.collagemaker.ui.feature.pip.feature.layout.PipLayoutFeatureViewModel
import data.flow.Result
import app.adapter.click.BaseItem

internal suspend fun unlockAllItemsCoroutine(viewModel: PipLayoutFeatureViewModel,items: List<BaseItem>): Result<List<BaseItem>> {
    viewModel.pipLayoutRepository.makeAllFree()
    return Result.Success(items)
}
