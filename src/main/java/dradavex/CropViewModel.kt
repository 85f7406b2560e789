/*
 * Holds saving, error and saved-uri LiveData for the save pipeline's callbacks, and disposes the
 * running Rx task when the view model is cleared.
 */
package dradavex

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class CropViewModel(app: Application) : AndroidViewModel(app) {
    var task: io.reactivex.disposables.Disposable? = null

    val savingState = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<Boolean>()
    val savedUri = MutableLiveData<Uri>()

    override fun onCleared() {
        task?.let { it.dispose() }
    }
}
