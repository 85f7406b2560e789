package app.editor.gradient

/**
 * One-off requests from the gradient view model to its screen.
 */
sealed class UiAction {
    /** Show [message] in a short toast. */
    data class ShowToast(val message: String?) : UiAction()
}
