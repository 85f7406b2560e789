package dradavex

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.y_2

class CropViewModel(app: Application) : AndroidViewModel(app) {
    var task: fn.e_2? = null

    val savingState = y_2<Boolean>()
    val errorState = y_2<Boolean>()
    val savedUri = y_2<Uri>()

    override fun onCleared() {
        // Does nothing when no task was set.
        task?.let { cn.b_2.a(it) }
    }
}
