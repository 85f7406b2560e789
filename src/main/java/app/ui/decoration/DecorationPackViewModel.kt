package app.ui.decoration

import app.callbacks2.EditorDataLoader
import app.collage.sizepicker.SimpleConsumer
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.editor.callbacks.EventDispatchConsumer
import app.editor.handlers.ResultUpdateConsumer
import app.gallevan.StateConsumer
import app.model.DecorationsPack
import app.scheduler.SchedulerHolder
import com.albevio.piceditor.photoeffect.view.StateNetworkView
import e.x_2

/**
 * ViewModel for decoration pack loading.
 */
class DecorationPackViewModel : BaseViewModel() {
    val packs = OneShotLiveData<List<DecorationsPack>>()
    val networkState = OneShotLiveData<StateNetworkView.NetworkState>(StateNetworkView.NetworkState.LOADING)

    /**
     * Load decoration packs.
     */
    fun loadDecorationPacks() {
        val loader = kn.k_2(EditorDataLoader.LOAD_DECORATIONS)
        val mapped = kn.g_2(loader, SimpleConsumer.MAP_DECORATIONS)
        val source = mapped.n(SchedulerHolder.io()).j(SchedulerHolder.mainThread())
        val onSubscribe = EventDispatchConsumer(this, 3)
        val onSuccess = ResultUpdateConsumer(this, 1)
        val onError = StateConsumer(this, 4)
        // Success goes to ResultUpdateConsumer and errors go to StateConsumer.
        val observer = fn.f_2(onSuccess, onError)
        // Subscribe through the subscribe hook wrapper
        try {
            source.a(kn.f_2.a_2(observer, onSubscribe))
        } catch (error: NullPointerException) {
            throw error
        } catch (error: Throwable) {
            x_2.q(error)
            val failure = NullPointerException("subscribeActual failed")
            failure.initCause(error)
            throw failure
        }
        // Registered only after subscribing succeeds; if subscribing throws, the observer is never
        // added.
        compositeDisposable.a(observer)
    }
}
