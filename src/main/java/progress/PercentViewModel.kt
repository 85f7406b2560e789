/*
 * Holds percent text and an integer progress for observers; only percent has a setter, which posts
 * its value.
 */
package progress

import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData

class PercentViewModel : BaseViewModel() {

    val percent = OneShotLiveData<String>()
    val progress = OneShotLiveData<Int>()

    fun setPercent(percent: String) {
        this.percent.postValue(percent)
    }

}
