package app.position

import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData

/**
 * Holds the index of the tab chosen on the position screen.
 */
class PositionViewModel : BaseViewModel() {
    @JvmField
    val selectedTab = OneShotLiveData<Int>()

    fun selectTab(tab: Int) {
        selectedTab.setValueIfNotNull(tab)
    }

    /** The rotation screen keeps its bar's progress here too (the binding's reset sets 180). */
    fun setProgress(progress: Int) = selectTab(progress)
}
