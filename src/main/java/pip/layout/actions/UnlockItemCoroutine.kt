/*
 * Unlocks one layout's data in the repository and reports Success(true); a thrown exception
 * propagates out rather than becoming a failure result.
 */
package pip.layout.actions

import com.allelix.foto.collagemaker.ui.feature.pip.feature.layout.PipLayoutFeatureViewModel
import data.flow.Result
import app.adapter.click.PipLayoutItem

internal suspend fun unlockItemCoroutine(viewModel: PipLayoutFeatureViewModel,item: PipLayoutItem): Result<Boolean> {
    viewModel.pipLayoutRepository.unlockItem(item.data)
    return Result.Success(true)
}
