package actions

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment

/**
 * Observer of the editor's feature reset, created as `(target, kind)`. Kind 1 (EditorFeatureFragment):
 * true drops every saved list, so the root feature list shows again, and clears the selection.
 */
class ActionObserver(private val target: Any, private val kind: Int) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        when (kind) {
            1 -> {
                val fragment = target as EditorFeatureFragment
                if (value == true) {
                    // popStack shows the root list once the stack is empty and then returns false
                    while (fragment.actionsHandler.popStack()) {
                    }
                    fragment.adapter.clearSelection()
                }
            }
        }
    }
}
