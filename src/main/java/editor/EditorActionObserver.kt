package editor

import androidx.lifecycle.Observer
import app.editor.handlers.sendEvent
import app.editor.text.TextRenderViewModel
import app.sticker4.StickerItem
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment
import recycler.BitmapRecycler

/**
 * Observer of the feature panel's text renders, created as `(target, kind)`. Kind 1
 * (EditorFeatureFragment): a new template's render (request 114, flag false) is added to the
 * canvas as a new sticker; a changed text's render (request 115, flag true) goes into the selected
 * template in place, as MultiCaseHandler kind 5 does for a restyled one, and is stored as an undo
 * step. Idle (no result, or a failed render) adds nothing.
 */
class EditorActionObserver(private val target: Any, private val kind: Int) :
    Observer<TextRenderViewModel.RenderState?> {
    override fun onChanged(value: TextRenderViewModel.RenderState?) {
        when (kind) {
            1 -> {
                val fragment = target as EditorFeatureFragment
                if (value is TextRenderViewModel.RenderState.Success) {
                    if (!value.pushUndoStep) {
                        fragment.editorViewModel.sendEvent(value.provider)
                        return
                    }
                    val template = fragment.editorViewModel.photoState.value as? StickerItem ?: return
                    val provider = value.provider
                    template.applyTextStyle(provider.text, provider.duration, provider.style, provider.fontInfo, provider.italic, provider.letterSpacing)
                    BitmapRecycler.recycle(template.bitmap)
                    template.bitmap = provider.bitmap
                    template.centerBounds(true)
                    fragment.editorViewModel.emitClose()
                    fragment.editorViewModel.finishEditor()
                }
            }
        }
    }
}
