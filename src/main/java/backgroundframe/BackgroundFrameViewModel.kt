package backgroundframe

import app.collage.item.FrameCategoryItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData

/**
 * State of the background frame screen: the frame categories (one tab each) and the lock changes
 * of those tabs.
 */
class BackgroundFrameViewModel : BaseViewModel() {
    /** The frame categories, each with its frames and unlock tiers. */
    val frames = OneShotLiveData<List<FrameCategoryItem>>()

    /** A tab whose lock was lifted: its position, -1 for every tab. */
    val events = SingleEventLiveData<Int>()
}
