/*
 * Holds a progress number and a text label as live data, which its two setters update through
 * setValueIfNotNull for screens to observe.
 */
package app.ui2

import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData

class StateViewModel : BaseViewModel() {

    val progress: OneShotLiveData<Int> = OneShotLiveData<Int>()
    val label: OneShotLiveData<String> = OneShotLiveData<String>()

    fun setProgress(value: Int) {
        progress.setValueIfNotNull(value)
    }

    fun setLabel(value: String) {
        label.setValueIfNotNull(value)
    }
}
