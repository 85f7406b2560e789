package stickerlayers

import app.layers.StickerLayersViewModel
import io.reactivex.functions.Action

/** The layer list finished loading (or failed): the loading state ends. */
class StickerLoadHandler(private val viewModel: StickerLayersViewModel) : Action {

    override fun run() {
        viewModel.visibleState.value = false
    }
}
