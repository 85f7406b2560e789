/*
 * Holds the line-brush screen's item list, the selected image path and the image load currently in
 * flight.
 */
package app.alnoza.line

import app.collage.item.BaseItem
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData
import editor.brush.BrushViewModel
import io.reactivex.internal.observers.ConsumerSingleObserver

class LineBrushViewModel : BrushViewModel() {

    @JvmField
    val brushItems = OneShotLiveData<List<BaseItem>>()
    val selectedImagePath = SingleEventLiveData<String>()
    /**
     * Null until the first image click; it is replaced on each click after the old request is
     * disposed.
     */
    var pendingRequest: ConsumerSingleObserver<*>? = null
}
