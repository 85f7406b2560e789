/*
 * Holds sticker packs and a network state, which starts as LOADING. load builds a Single from
 * EffectCache mapped through ResultMapper, runs it on the io scheduler and delivers on the main
 * scheduler. Handlers are attached for subscribe, success and error.
 */
package results

import app.callbacks2.EffectCache
import app.callbacks2.MultiCaseHandler
import app.callbacks2.StickerLoader
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.editor.handlers.ResultHandler
import app.model.StickerPack
import com.albevio.piceditor.photoeffect.view.StateNetworkView
import io.reactivex.Single
import mapping.ResultMapper
import schedulers.SchedulerHolder

class ItemsViewModel : BaseViewModel() {

    val items = OneShotLiveData<List<StickerPack>>()
    val networkState = OneShotLiveData<StateNetworkView.NetworkState>(StateNetworkView.NetworkState.LOADING)

    fun load() {
        StickerLoader.instance
        val source = Single.fromCallable(EffectCache.instance).map(ResultMapper.instance)
        val scheduled = source
                .subscribeOn(SchedulerHolder.instance.ioScheduler())
                .observeOn(SchedulerHolder.instance.mainScheduler())
        val resultHandler = ResultHandler(this, 2)
        val observer = scheduled
                .doOnSubscribe(resultHandler)
                .subscribe(MultiCaseHandler(this, 7), ItemsViewModelCallback(this, 0))
        // Each call to load adds a new subscription here, so it can be disposed with the view
        // model.
        disposables.add(observer)
    }

}
