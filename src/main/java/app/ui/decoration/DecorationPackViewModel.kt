/*
 * Loads decoration packs off the main thread and exposes them, with a network state, as one-shot
 * LiveData. loadDecorationPacks runs the DECORATIONS callable on the io scheduler and maps the
 * result through DecorationPacksMapper. Results come back on the main thread to consumers built
 * with this view model and an integer code.
 */
package app.ui.decoration

import app.callbacks2.EditorDataLoader
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.editor.callbacks.EventDispatchConsumer
import app.editor.handlers.ResultUpdateConsumer
import app.gallevan.StateConsumer
import app.model.DecorationsPack
import schedulers.SchedulerHolder
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import com.albevio.piceditor.photoeffect.view.StateNetworkView

/**
 * ViewModel for decoration pack loading.
 */
class DecorationPackViewModel : BaseViewModel() {
    val packs = OneShotLiveData<List<DecorationsPack>>()
    /**
     * Reads LOADING from creation, before any load has run.
     */
    val networkState = OneShotLiveData<StateNetworkView.NetworkState>(StateNetworkView.NetworkState.LOADING)

    /**
     * Load decoration packs.
     */
    fun loadDecorationPacks() {
        val loader = Single.fromCallable(EditorDataLoader.DECORATIONS)
        val mapped = loader.map(DecorationPacksMapper)
        val source = mapped.subscribeOn(SchedulerHolder.io()).observeOn(SchedulerHolder.mainThread())
        val onSubscribe = ResultUpdateConsumer(this, 3)
        val onSuccess = StateConsumer(this, 1)
        val onError = EventDispatchConsumer(this, 4)
        // Success goes to StateConsumer and errors go to EventDispatchConsumer.
        val observer = ConsumerSingleObserver(onSuccess, onError)
        source.doOnSubscribe(onSubscribe).subscribe(observer)
        // The base view model keeps the subscription, so it can dispose of it along with its other
        // work.
        addDisposable(observer)
    }
}
