/*
 * View model holding one integer OneShotLiveData, exposed to Java as a plain field.
 */
package app.counter

import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData

class CounterState : BaseViewModel() {
    @JvmField
    val counterState: OneShotLiveData<Int> = OneShotLiveData()
}
