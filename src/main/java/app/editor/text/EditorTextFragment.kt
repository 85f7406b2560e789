/*
 * Abstract editor fragment that reacts to a TextRenderViewModel: successful render results go to a
 * shared handler, and the loading flag shows or hides a progress dialog the user cannot cancel.
 */
package app.editor.text

import app.dialog.ui.ProgressDialog
import app.editor.provider.FeatureProvider
import app.editor.provider.TextProvider
import app.editor.ui.BaseEditorFragment

abstract class EditorTextFragment<VM : TextRenderViewModel>(
    layoutId: Int,
    classOfViewModel: Class<VM>
) : BaseEditorFragment<VM>(layoutId, classOfViewModel) {

    /**
     * Set only while a loading period is active; it is reset to null when loading ends, so the
     * next loading period builds a fresh dialog.
     */
    @JvmField
    var textRenderer: ProgressDialog? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onViewCreatedExtra() {
        with(viewModel) {
            // Only Success is forwarded; Idle is ignored. The selected template takes the render
            // (MultiCaseHandler kind 5), which stores an undo step when pushUndoStep is set.
            resultState.observe(viewLifecycleOwner) { state ->
                if (state is TextRenderViewModel.RenderState.Success) {
                    app.callbacks2.MultiCaseHandler(this@EditorTextFragment, 5).onChanged(state)
                }
            }

            loadingState.observe(viewLifecycleOwner) { isLoading ->
                if (isLoading) {
                    if (textRenderer == null) {
                        textRenderer = ProgressDialog().apply { isCancelable = false }
                    }
                    // Repeated true values would otherwise show the same dialog a second time; the
                    // isAdded check skips the show if it is already attached.
                    if (textRenderer!!.isAdded != true) {
                        textRenderer!!.showAllowingStateLoss(childFragmentManager, ProgressDialog::class.java.name)
                    }
                } else {
                    // The state-loss variant lets the dialog be dismissed even after the fragment
                    // state has been saved.
                    textRenderer?.dismissAllowingStateLoss()
                    textRenderer = null
                }
            }
        }
    }
}
