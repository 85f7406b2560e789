package app.sticker5

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.callbacks2.EffectCache
import app.collage.item.EtStickerItem
import app.core.SchedulerHolder
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData
import app.files.PathFileLoader
import app.model.StickerPack
import app.stickers.cache.StickerItemsCache
import com.albevio.piceditor.photoeffect.view.StateNetworkView
import e.x_2
import java.util.Objects
import ym.l_2

class StickerItemsViewModel : BaseViewModel() {

    sealed class Result {
        object Idle : Result()

        data class Success(val imageFilePath: String, val bitmap: Bitmap) : Result()

    }

    val items: OneShotLiveData<List<EtStickerItem>> = OneShotLiveData()
    val unlock: OneShotLiveData<BackUpUnlock> = OneShotLiveData()
    val events: SingleEventLiveData<Result> = SingleEventLiveData()
    val networkState = OneShotLiveData(StateNetworkView.NetworkState.LOADING)
    private val repository by lazy { PathFileLoader() }

    fun loadCategory(item: StickerPack) {
        val categoryId = item.id
        // Lists already cached for this category are reused; the !! relies on the containsKey
        // check just before it.
        val source: l_2<List<EtStickerItem>> = if (EffectCache.effectsById.containsKey(categoryId)) {
            l_2.h(EffectCache.effectsById[categoryId]!!)
        } else {
            kn.c_2<List<EtStickerItem>>(StickerItemsCache(categoryId).observe()) {
                // On the first load, a mutable copy is stored in the shared cache under this
                // category.
                EffectCache.effectsById[categoryId] = it.toMutableList()
            }
        }
        val scheduled = kn.m_2<List<EtStickerItem>, List<EtStickerItem>>(source) { list ->
            list.filter { it.categoryId == item.id }
        }.n(SchedulerHolder.io).j(SchedulerHolder.mainThread)
        val observer = fn.f_2<List<EtStickerItem>>(
            { items.value = it },
            { networkState.value = StateNetworkView.NetworkState.ERROR }
        )
        Objects.requireNonNull(observer, "observer is null")
        // Subscribes through the on-subscribe wrapper so the loading state is shown first.
        try {
            scheduled.a(kn.f_2.a_2<List<EtStickerItem>>(observer) {
                networkState.value = StateNetworkView.NetworkState.LOADING
            })
        } catch (error: NullPointerException) {
            throw error
        } catch (error: Throwable) {
            x_2.q(error)
            val npe = NullPointerException("subscribeActual failed")
            npe.initCause(error)
            throw npe
        }
        // Added to the disposables so the subscription is cleared together with the view model.
        disposables.a(observer)
    }

    /**
     * The item is nullable, so an unlock can carry only a category.
     */
    data class BackUpUnlock(val categoryId: String, val item: EtStickerItem?)

    fun loadFromPath(path: String) {
        val loaded = kn.m_2<String, Result.Success>(repository.load(path)) {
            Result.Success(it, BitmapFactory.decodeFile(it))
        }.n(SchedulerHolder.io).j(SchedulerHolder.mainThread)
        /**
         * A successful decode posts Success, and any failure posts Idle instead.
         */
        val observer = fn.f_2<Result>(
            { events.value = it },
            { events.value = Result.Idle }
        )
        loaded.a(observer)
        disposables.a(observer)
    }
}
