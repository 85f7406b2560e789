package callbacks

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.color.ColorsFragment

/**
 * Observer of the editor's state for a panel; [kind] picks what the change does to [target]
 * (whose type must match the kind):
 * 5 = the selected sticker changed: the colour panel ([ColorsFragment]) selects its colour.
 */
class EditorStateObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            5 -> (target as ColorsFragment).restoreSelection()
        }
    }
}
