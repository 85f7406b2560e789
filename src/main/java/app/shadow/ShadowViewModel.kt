package app.shadow

import app.collage.item.BaseItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData

/**
 * Holds the shadow item list and the offset X, offset Y and blur values.
 */
class ShadowViewModel : BaseViewModel() {

    val items: OneShotLiveData<List<BaseItem>> = OneShotLiveData()
    @JvmField
    val offsetX: OneShotLiveData<Int> = OneShotLiveData<Int>()
    @JvmField
    val offsetY: OneShotLiveData<Int> = OneShotLiveData<Int>()
    @JvmField
    val blur: OneShotLiveData<Int> = OneShotLiveData<Int>()

    /** The slider positions under the fragment's names: the same live data as [blur], [offsetX], [offsetY]. */
    val blurValue: OneShotLiveData<Int> get() = blur
    val offsetXValue: OneShotLiveData<Int> get() = offsetX
    val offsetYValue: OneShotLiveData<Int> get() = offsetY

    /** The loaded colour items. */
    fun onItemPopulated(list: List<BaseItem>) {
        items.value = list
    }
}
