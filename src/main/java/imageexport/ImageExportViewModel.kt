package imageexport

import app.dialog.base.BaseViewModel
import app.dialog.base.SingleEventLiveData

/** Writes an image to a file for export and reports the file's path. */
class ImageExportViewModel : BaseViewModel() {
    /** Path of the written image (ConsumerDispatch kind 4 posts it). */
    @JvmField
    val resultPath = SingleEventLiveData<String>()
}
