/*
 * Base class for editor feature screens. It adds bottom padding to the inflated view, shares an
 * activity-scoped EditorViewModel, and sends navigation requests as FeatureProvider events on that
 * view model's undoEvent. Both the inflation and the view-created hooks are final, so subclasses
 * customize them only through isPaddingEnabled and isBackgroundFilterEditor.
 */
package app.editor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.dialog.base.BaseViewModel
import app.dialog.base.ViewModelFragment
import app.editor.callbacks.EditorViewModel
import app.editor.provider.FeatureProvider
import backgroundfilter.BackgroundFilterFragment
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.filter.BackgroundFilterFragmentEditor

abstract class BaseEditorFragment<VM : BaseViewModel>(
    fragmentId: Int,
    viewModelClass: Class<VM>
) : ViewModelFragment<VM>(fragmentId, viewModelClass) {
    val editorViewModel: EditorViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(EditorViewModel::class.java)
    }

    /**
     * True by default. Instances of BackgroundFilterFragment get no padding, and subclasses may
     * override this.
     */
    open val isPaddingEnabled: Boolean
        get() = this !is BackgroundFilterFragment

    final override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = super.inflateBinding(inflater, container)
        if (isPaddingEnabled && view != null) {
            val padding = requireContext().resources.getDimensionPixelSize(R.dimen.feature_height)
            // Only the bottom padding is set to the feature_height dimension. Left, top and right
            // are set to 0, which replaces any padding the layout declared.
            view.setPadding(0, 0, 0, padding)
        }
        return view
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isBackgroundFilterEditor()
        // Creates the shared editor view model together with the view
        editorViewModel
    }

    /**
     * By default the navigation event asks for a replace action and no single-top launch. args may
     * be null.
     */
    fun sendNavigation(
        destinationId: Int, args: Bundle? = null,
        putReplaceAction: Boolean = true,
        launchSingleTop: Boolean = false
    ) {
        editorViewModel.undoEvent.sendEvent(
            FeatureProvider(destinationId, args, putReplaceAction, launchSingleTop)
        )
    }

    /** Drops a subclass's cached views; subclasses that cache views override it. */
    open fun clearCache() {}

    /**
     * Subclasses may override this check; by default it is true only for
     * BackgroundFilterFragmentEditor instances.
     */
    open fun isBackgroundFilterEditor(): Boolean {
        return this is BackgroundFilterFragmentEditor
    }

    fun resetEditor() {
        editorViewModel.finishEditor()
    }

}
