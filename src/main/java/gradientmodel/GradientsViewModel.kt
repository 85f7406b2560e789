package gradientmodel

import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData
import app.listmodel.ListViewModel

/**
 * The gradient panel's state: the gradient items (loaded into [items] by StateConsumer case 2)
 * and the one-off result of a gradient pick.
 */
class GradientsViewModel : ListViewModel() {

    /** The gradient items: the same live data as [items]. */
    val gradientList: OneShotLiveData<List<Any>>
        get() = items

    val selectionEvent = SingleEventLiveData<Any?>()
}
