package app.position

import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData

/**
 * Holds the index of the tab chosen on the position screen.
 */
class PositionViewModel : BaseViewModel() {
    val selectedTab = OneShotLiveData<Int>()

    fun selectTab(tab: Int) {
        selectedTab.setValueIfNotNull(tab)
    }
}
