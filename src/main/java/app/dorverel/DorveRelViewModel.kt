/*
 * Holds the colour list live data and turns each colour selection into a blur request. selectColor
 * disposes any earlier request and builds a BlurRequest for the index. It runs the request on the
 * io scheduler and delivers the outcome on the main thread: a result goes to BitmapForwarder, an
 * error goes to the consumer of kind 3. Only the newest request stays subscribed, and onCleared
 * disposes it.
 */
package app.dorverel

import blur.BlurProcessor as BlurModel
import blur.BlurRequest
import app.collage.item.ElriTecColorItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData
import app.dorverel.ColorLoadErrorConsumer as ResultConsumer
import app.editor.elritec.BitmapResult
import app.gallevan.ElriTecEffect
import schedulers.SchedulerHolder

class DorveRelViewModel : BaseViewModel() {

    val colorItems = OneShotLiveData<List<ElriTecColorItem>>()

    /** [colorItems] under the name EventDispatchConsumer (kind 1) reads. */
    @JvmField
    val colors: OneShotLiveData<List<ElriTecColorItem>> = colorItems
    val selectedColor = OneShotLiveData<ElriTecEffect>()

    @JvmField
    val colorEvents = SingleEventLiveData<BitmapResult>()

    /** Set to LoadState.Failed when a colour request fails (ResultConsumer case 3). */
    @JvmField
    val loadState = SingleEventLiveData<app.common.LoadState>()

    /**
     * Observer of the latest request. selectColor disposes it before subscribing a new one, so a
     * slower earlier result never reaches the callbacks.
     */
    private var disposable: io.reactivex.internal.observers.ConsumerSingleObserver<*>? = null

    private val lazyModel = lazy { BlurModel() }

    fun selectColor(index: Int) {
        disposable?.let { it.dispose() }
        // Makes sure the model is created before the request runs.
        val model = lazyModel.value

        val request = BlurRequest(index)

        val single = io.reactivex.internal.operators.single.SingleFromCallable(request).subscribeOn(SchedulerHolder.io())
            .observeOn(SchedulerHolder.mainThread())

        // BitmapForwarder is given this view model and the selected index, and the error consumer
        // is given kind 3.
        val disposable = io.reactivex.internal.observers.ConsumerSingleObserver(BitmapForwarder(this, index), ResultConsumer(this, 3))
        single.subscribe(disposable)

        this.disposable = disposable
    }

    /**
     * Disposes the pending request so no callback reaches a cleared view model.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    companion object {
        /** The editor's preset colours, from the colour resources. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun loadColors(): List<app.model.ColorData> =
            app.callbacks2.EditorDataLoader.RESOURCE_COLORS.call() as List<app.model.ColorData>

        /** One colour item per colour, in order. */
        @JvmStatic
        fun createItems(colors: List<app.model.ColorData>): List<ElriTecColorItem> = colors.map { ElriTecColorItem(it) }
    }
}
