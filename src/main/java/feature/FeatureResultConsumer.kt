package feature

import app.editor.EditorFeatureViewModel
import app.editor.effects.Background
import io.reactivex.functions.Consumer

/**
 * Consumer created as `(target, kind)`, target an EditorFeatureViewModel.
 * Kind 0: a loaded background is published as the panel's background result.
 * Kind 1: an image that could not be turned into a sticker is printed and published as an empty
 * provider result.
 */
class FeatureResultConsumer(private val target: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        val viewModel = target as EditorFeatureViewModel
        when (kind) {
            0 -> viewModel.uiStateFlow.setValueForAll(EditorFeatureViewModel.UiState.Success(value as Background))
            1 -> {
                (value as? Throwable)?.printStackTrace()
                viewModel.providerStateFlow.setValueForAll(EditorFeatureViewModel.ProviderState.ProviderEmpty)
            }
        }
    }
}
