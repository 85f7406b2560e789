package editor

import app.editor.EditorFeatureViewModel
import io.reactivex.functions.Consumer

/**
 * Error consumer created as `(target, kind)`. Kind 2 (EditorFeatureViewModel): a background that
 * failed to load is printed and reported as an empty result, so the panel shows its error.
 */
class EditorErrorConsumer(private val target: Any, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        when (kind) {
            2 -> {
                val viewModel = target as EditorFeatureViewModel
                error.printStackTrace()
                viewModel.uiStateFlow.setValueForAll(EditorFeatureViewModel.UiState.UiEmpty)
            }
        }
    }
}
