package yj

import app.dialog.base.BaseViewModel
import app.dialog.base.SingleEventLiveData
import java.io.File

/**
 * State of a font file import; the outcome arrives on [resultEvent] (a failure through
 * ResultConsumer2 kind 3: ImportState.Failed, the cause only printed).
 */
class ImportViewModel : BaseViewModel() {

    @JvmField
    val resultEvent = SingleEventLiveData<ImportState>()

    sealed class ImportState {
        data class Success(val file: File) : ImportState()

        object Failed : ImportState()
    }
}
