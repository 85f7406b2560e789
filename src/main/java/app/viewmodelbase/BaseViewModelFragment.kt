package app.viewmodelbase

import androidx.lifecycle.ViewModelProvider
import app.dialog.base.BaseViewModel
import app.dialog.base.ViewModelFragment
import app.gallevan.EditorViewModel

/**
 * Base of the fit-background screen's fragments: their own view model plus [sharedViewModel],
 * the activity-scoped fit view model they all drive.
 */
abstract class BaseViewModelFragment<VM : BaseViewModel>(
    layoutId: Int,
    viewModelClass: Class<VM>
) : ViewModelFragment<VM>(layoutId, viewModelClass) {

    private val sharedViewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(EditorViewModel::class.java)
    }

    val sharedViewModel: EditorViewModel
        @JvmName("sharedViewModelProperty")
        get() = sharedViewModelLazy.value

    fun getSharedViewModel(): EditorViewModel = sharedViewModelLazy.value
}
