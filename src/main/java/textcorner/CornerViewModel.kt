package textcorner

import androidx.lifecycle.MutableLiveData
import app.dialog.base.BaseViewModel

/**
 * State of the text background corner panel: the last corner value the user chose.
 */
class CornerViewModel : BaseViewModel() {
    val corner = MutableLiveData<Int>()

    fun onCornerChanged(progress: Int) {
        corner.value = progress
    }
}
