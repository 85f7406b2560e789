package vi

import app.dialog.base.BaseViewModel
import app.dialog.base.SingleEventLiveData
import app.editor.effects.Background

class ImageStateViewModel : BaseViewModel() {

    /**
     * Success wraps a Background; InitialState carries no Background at all.
     */
    sealed class ViewState {
        object InitialState : ViewState()
        data class Success(val state: Background) : ViewState()
    }

    val stateHolder = SingleEventLiveData<ViewState>()

    /** A loaded background becomes the Success state. */
    fun updateBitmapPhoto(background: Background) = stateHolder.setValue(ViewState.Success(background))

    /** A failed load is only printed; the state stays as it was. */
    fun onLoadFailed(error: Throwable) = error.printStackTrace()
}
