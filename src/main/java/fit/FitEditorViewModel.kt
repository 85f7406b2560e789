package fit

import app.blur.ImageSizes
import app.dialog.base.BaseViewModel
import app.dialog.base.SingleEventLiveData

/**
 * View model of the fit editor's sizing: a computed [ImageSizes] (photo and background canvas)
 * is handed to every observer through [imageSizes] (ListenerAdapter kind 2 is the consumer that
 * publishes it).
 */
open class FitEditorViewModel : BaseViewModel() {
    @JvmField
    val imageSizes = SingleEventLiveData<ImageSizes>()
}
