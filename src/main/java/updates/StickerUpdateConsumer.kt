package updates

import app.editor.EditorFeatureViewModel
import io.reactivex.functions.Consumer

/**
 * Consumer created as `(target, kind)`. Kind 1 (EditorFeatureViewModel): the restyled image for the
 * selected sticker is published, for the panel to put on the sticker.
 */
class StickerUpdateConsumer(private val target: Any, private val kind: Int) :
    Consumer<EditorFeatureViewModel.ImageResult> {
    override fun accept(result: EditorFeatureViewModel.ImageResult) {
        when (kind) {
            1 -> (target as EditorFeatureViewModel).imageResultFlow.setValueForAll(result)
        }
    }
}
