/*
 * A view model exposing one nullable Boolean flag through OneShotLiveData, starting at null.
 */
package ui.state

import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData

class FlagHolder: BaseViewModel() {

    val flag = OneShotLiveData<Boolean?>(null)

}
