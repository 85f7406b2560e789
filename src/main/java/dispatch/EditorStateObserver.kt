package dispatch

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.sticker_layer.StickerLayersFragment

/**
 * Observer of the editor's state for a panel; [kind] picks what a change does to [target] (whose
 * type must match): 7 = the stickers changed: the layers panel ([StickerLayersFragment]) reloads
 * its list.
 */
class EditorStateObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            7 -> (target as StickerLayersFragment).loadStickers()
        }
    }
}
