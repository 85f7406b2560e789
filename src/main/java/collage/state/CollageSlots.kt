/*
 * View model exposing seven separate OneShotLiveData<Int> holders, slot1 to slot7, that share no
 * state.
 */
package collage.state

import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData

class CollageSlots : BaseViewModel() {
    val slot1 = OneShotLiveData<Int>()
    val slot2 = OneShotLiveData<Int>()
    val slot3 = OneShotLiveData<Int>()
    val slot4 = OneShotLiveData<Int>()
    val slot5 = OneShotLiveData<Int>()
    val slot6 = OneShotLiveData<Int>()
    val slot7 = OneShotLiveData<Int>()
}
