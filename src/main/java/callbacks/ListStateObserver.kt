package callbacks

import androidx.lifecycle.Observer
import app.collage.item.BaseItem
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.gradients.GradientsFragment

/**
 * Observer of a panel's loaded list; [kind] picks the panel (the target's type must match):
 * 7 = the gradient panel ([GradientsFragment]): its adapter gets the items, then the selected
 * sticker's gradient is selected.
 */
class ListStateObserver(private val target: Any, private val kind: Int) : Observer<List<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: List<Any>) {
        when (kind) {
            7 -> {
                val fragment = target as GradientsFragment
                fragment.adapter.setItems(value as List<BaseItem>)
                fragment.restoreSelection()
            }
        }
    }
}
