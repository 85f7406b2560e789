package process

import app.dialog.base.BaseViewModel
import app.dialog.base.SingleEventLiveData

/**
 * State of a processing run; a failed load posts [ProcessState.Failure] to [processState].
 */
class ProcessViewModel : BaseViewModel() {

    sealed class ProcessState {
        object Failure : ProcessState()
    }

    val processState = SingleEventLiveData<ProcessState>()
}
