package app.ixvirel

import androidx.fragment.app.Fragment
import app.adapter.click.DetailPipCategoryItem
import app.collage.data.MaskData
import app.collage.data.UnlockType
import app.dialog2.BaseFragment
import com.allelix.foto.collagemaker.ui.feature.pip.feature.category.detail.DetailPipCategoryFeatureViewModel
import data.flow.Result
import kotlinx.coroutines.flow.StateFlow
import logging.Logger

/** Runs [block] for a click; a failure inside it is logged instead of crashing the screen. */
inline fun <F : Fragment> F.safeRun(block: F.() -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        Logger.log("Error -> ${e.message}")
    }
}

/** How the layout is unlocked (FREE, ADS, PREMIUM), as the click handlers read it. */
val MaskData.unlockTypes: List<UnlockType>
    get() = unlockType

/** Collects [flow] on the fragment's view: errors to [onError], the value to [onSuccess]. */
fun <T> BaseFragment.observeResult(flow: StateFlow<Result<T>>, onError: (Throwable?) -> Unit, onSuccess: (T) -> Unit) =
    with(this) { flow.observeResult(onError, onSuccess) }

/** Unlocks one layout (after a rewarded ad) and hands the item back. */
fun UnlockItemContinuation(viewModel: DetailPipCategoryFeatureViewModel, item: DetailPipCategoryItem): suspend () -> Result<DetailPipCategoryItem> = {
    viewModel.pipLayoutRepository.unlockItem(item.data)
    Result.Success(item)
}

/** Marks every layout free once premium has been bought. */
fun UnlockAllContinuation(viewModel: DetailPipCategoryFeatureViewModel): suspend () -> Result<Boolean> = {
    viewModel.pipLayoutRepository.makeAllFree()
    Result.Success(true)
}

/** The chosen layout; read only once [DetailPipCategoryFeatureViewModel.currentLayout] is set. */
fun DetailPipCategoryFeatureViewModel.getSelectedLayout(): MaskData = selectedLayout
