package app.vm

import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData

/**
 * A slider panel's state (the opacity panel): the bar's value ([countState]) and its text
 * ([nameState]), which the layout's binding shows.
 */
class StateViewModel : BaseViewModel() {

    @JvmField
    val nameState: OneShotLiveData<String> = OneShotLiveData()

    @JvmField
    val countState: OneShotLiveData<Int> = OneShotLiveData()
}
