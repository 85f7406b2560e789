/*
 * Holds the shape screen's state as live data: the shape items, an image path, a loading flag and
 * events carrying a prepared shape bitmap. prepareShape runs CategoryLoader for the given path on
 * the io scheduler and sends the result to StateUpdateConsumer on the main thread; errors go to
 * StackTraceConsumer.TWO.
 */
package gardaro

import android.graphics.Bitmap
import app.collage.item.GardaRoItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData
import schedulers.SchedulerHolder
import app.callbacks2.CategoryLoader
import app.editor.handlers.StackTraceConsumer
import app.editor.handlers.StateUpdateConsumer

class GardaRoViewModel : BaseViewModel() {
    @JvmField
    val items = OneShotLiveData<List<GardaRoItem>>()
    @JvmField
    val imagePath = OneShotLiveData<String>()
    @JvmField
    val loading = SingleEventLiveData<Boolean>()
    @JvmField
    val events = SingleEventLiveData<PreparedShapeData>()

    data class PreparedShapeData(@JvmField val bitmap: Bitmap)

    fun prepareShape(path: String) {
        // Each call starts its own load, and earlier loads are not cancelled here.
        addDisposable(
            io.reactivex.Single.fromCallable(CategoryLoader(path, 1))
                .subscribeOn(SchedulerHolder.ioScheduler)
                .observeOn(SchedulerHolder.mainScheduler)
                .subscribe(StateUpdateConsumer(this, 4), StackTraceConsumer.TWO)
        )
    }
}
