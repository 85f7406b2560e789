package app.item

import androidx.lifecycle.MutableLiveData
import app.dialog.base.BaseViewModel

/**
 * State of a two-slider panel (the text background padding): the first and second slider
 * positions, horizontal and vertical padding.
 */
class ItemViewModel : BaseViewModel() {
    @JvmField
    val firstProgress = MutableLiveData<Int>()

    @JvmField
    val secondProgress = MutableLiveData<Int>()

    val horizontalPadding: MutableLiveData<Int>
        get() = firstProgress

    val verticalPadding: MutableLiveData<Int>
        get() = secondProgress
}
