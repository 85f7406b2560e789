package updates

import app.collage.item.BaseItem
import app.colors.ColorsViewModel
import io.reactivex.functions.Consumer

/**
 * Hands a loaded result to a view model; [kind] picks which (the target's type must match):
 * 4 = the colour items of the colour panel ([ColorsViewModel.colorList]).
 */
class StateUpdater(private val target: Any, private val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            4 -> (target as ColorsViewModel).colorList.value = value as List<BaseItem>
        }
    }
}
