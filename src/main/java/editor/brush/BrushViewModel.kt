/*
 * View model exposing a brush size as one-shot live data, written by setSize.
 */
package editor.brush

import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData

open class BrushViewModel : BaseViewModel() {
    val sizeState = OneShotLiveData<Int>()

    fun setSize(size: Int) {
        sizeState.value = size
    }
}
