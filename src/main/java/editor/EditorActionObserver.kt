package editor

import androidx.lifecycle.Observer
import app.editor.handlers.sendEvent
import app.editor.text.TextRenderViewModel
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment

/**
 * Observer of the feature panel's text renders, created as `(target, kind)`. Kind 1
 * (EditorFeatureFragment): a finished render is added to the canvas as a new sticker; Idle (no
 * result, or a failed render) adds nothing.
 */
class EditorActionObserver(private val target: Any, private val kind: Int) :
    Observer<TextRenderViewModel.RenderState?> {
    override fun onChanged(value: TextRenderViewModel.RenderState?) {
        when (kind) {
            1 -> {
                val fragment = target as EditorFeatureFragment
                if (value is TextRenderViewModel.RenderState.Success) {
                    fragment.editorViewModel.sendEvent(value.provider)
                }
            }
        }
    }
}
