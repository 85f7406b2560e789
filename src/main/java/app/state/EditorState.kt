/*
 * View model with a mutable revision count and one-shot Int and String live data.
 */
package app.state

import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData

class EditorState : BaseViewModel() {
    var revision: Int = 0
    val counterState: OneShotLiveData<Int> = OneShotLiveData()
    val labelState: OneShotLiveData<String> = OneShotLiveData()
}
