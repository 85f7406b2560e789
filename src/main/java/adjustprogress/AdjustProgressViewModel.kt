package adjustprogress

import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData

/**
 * State of the glitch-adjust screen: the progress the seek bar starts from.
 */
class AdjustProgressViewModel : BaseViewModel() {
    val progressState = OneShotLiveData<Int>()
}
