/*
 * Holds a count and a title for observers.
 */
package state

import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData

class StatusViewModel : BaseViewModel() {

    val count = OneShotLiveData<Int>()
    val title = OneShotLiveData<String>()

}
