package results

import app.callbacks2.EffectCache
import app.callbacks2.MultiCaseHandler
import app.callbacks2.StickerLoader
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.editor.handlers.ResultHandler
import app.model.StickerPack
import com.albevio.piceditor.photoeffect.view.StateNetworkView
import e.x_2
import fn.f_2
import java.util.Objects
import kn.k_2
import kn.m_2
import mapping.ResultMapper
import schedulers.SchedulerHolder

class ItemsViewModel : BaseViewModel() {

    val items = OneShotLiveData<List<StickerPack>>()
    val networkState = OneShotLiveData<StateNetworkView.NetworkState>(StateNetworkView.NetworkState.LOADING)

    fun load() {
        StickerLoader.instance
        val source = m_2(k_2(EffectCache.instance), ResultMapper.instance)
        // The source is given the IO scheduler first, then the main scheduler.
        val scheduled = source
                .n(SchedulerHolder.instance.ioScheduler())
                .j(SchedulerHolder.instance.mainScheduler())
        val resultHandler = ResultHandler(this, 2)
        val observer = f_2(MultiCaseHandler(this, 7), ItemsViewModelCallback(this, 0))
        Objects.requireNonNull(observer, "observer is null")
        // Subscribes through the wrapping observer; failures other than NPE are rethrown as NPE.
        try {
            scheduled.a(kn.f_2.a_2(observer, resultHandler))
        } catch (error: NullPointerException) {
            // NullPointerException passes through unchanged, so it is never wrapped twice.
            throw error
        } catch (error: Throwable) {
            x_2.q(error)
            val failure = NullPointerException("subscribeActual failed")
            // The original failure stays reachable as the cause.
            failure.initCause(error)
            throw failure
        }
        // Reached only if subscribing did not throw, so a failed subscribe never registers the
        // observer with disposables.
        disposables.a(observer)
    }

}
