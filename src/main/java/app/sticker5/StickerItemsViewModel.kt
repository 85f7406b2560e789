/*
 * Loads the stickers of one pack, and the bitmap of a picked sticker, and exposes both through
 * live data. loadCategory reuses a pack's list from the shared EffectCache, or fetches it through
 * StickerItemsCache and stores it there. It then converts the list to items, keeps those of the
 * pack and reports LOADING, SUCCESS or ERROR. loadFromPath resolves a path to a file and decodes
 * it to a bitmap off the main thread. It emits Success, or Idle if that fails.
 */
package app.sticker5

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.callbacks2.EffectCache
import app.callbacks2.MultiCaseHandler
import app.collage.item.EtStickerItem
import schedulers.SchedulerHolder
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData
import app.files.PathFileLoader
import app.model.StickerItem
import app.model.StickerPack
import app.stickers.cache.StickerItemsCache
import com.albevio.piceditor.photoeffect.view.StateNetworkView
import io.reactivex.Single
import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.util.Objects

class StickerItemsViewModel : BaseViewModel() {

    /**
     * In this class, Idle is emitted only when loading from a path fails.
     */
    sealed class Result {
        object Idle : Result()

        data class Success(@JvmField val imageFilePath: String, @JvmField val bitmap: Bitmap) : Result()

    }

    @JvmField
    val items: OneShotLiveData<List<EtStickerItem>> = OneShotLiveData()
    @JvmField
    val unlock: OneShotLiveData<BackUpUnlock> = OneShotLiveData()
    @JvmField
    val events: SingleEventLiveData<Result> = SingleEventLiveData()
    /**
     * Starts as LOADING, so the network view shows progress before the first load ends.
     */
    @JvmField
    val networkState = OneShotLiveData(StateNetworkView.NetworkState.LOADING)
    private val repository by lazy { PathFileLoader() }

    fun loadCategory(item: StickerPack) {
        val categoryId = item.id
        // Lists already cached for this category are reused; the !! relies on the containsKey
        // check just before it.
        // The cache holds the pack's raw items (as CategoryListConsumer stores them); both
        // branches map them to list items the same way.
        val source: Single<List<StickerItem>> = if (EffectCache.effectsById.containsKey(categoryId)) {
            @Suppress("UNCHECKED_CAST")
            Single.just(EffectCache.effectsById[categoryId]!! as List<StickerItem>)
        } else {
            StickerItemsCache(categoryId).observe().doAfterSuccess {
                // A mutable copy is cached only after a successful fetch, so a failed fetch leaves
                // the category uncached and the next call fetches again.
                EffectCache.effectsById[categoryId] = it.toMutableList()
            }
        }
        // Conversion and filtering run on io. For example, if the items have category ids a, a and
        // b and the pack is a, two items remain.
        @Suppress("UNCHECKED_CAST")
        val scheduled = source.map { MultiCaseHandler(item, 0).apply(it) as List<EtStickerItem> }.map { list ->
            list.filter { it.categoryId == item.id }
        }.subscribeOn(SchedulerHolder.io).observeOn(SchedulerHolder.mainThread)
        val observer = ConsumerSingleObserver<List<EtStickerItem>>(
            {
                items.setValueIfNotNull(it)
                networkState.setValueIfNotNull(StateNetworkView.NetworkState.SUCCESS)
            },
            { networkState.setValueIfNotNull(StateNetworkView.NetworkState.ERROR) }
        )
        Objects.requireNonNull(observer, "observer is null")
        // Subscribes through the on-subscribe wrapper so the loading state is shown first.
        try {
            scheduled.doOnSubscribe {
                networkState.setValueIfNotNull(StateNetworkView.NetworkState.LOADING)
            }.subscribe(observer)
        } catch (error: NullPointerException) {
            throw error
        } catch (error: Throwable) {
            Exceptions.throwIfFatal(error)
            // Non-fatal subscribe failures are rethrown wrapped in a NullPointerException. Unlike
            // the fragment's loadItems, this path does not report them to RxJavaPlugins.
            val npe = NullPointerException("subscribeActual failed")
            npe.initCause(error)
            throw npe
        }
        // Tracked so the base view model can dispose the subscription.
        addDisposable(observer)
    }

    /**
     * Posted to unlock when a locked sticker is tapped, carrying its category and the tapped item.
     */
    data class BackUpUnlock(val categoryId: String, val item: EtStickerItem?)

    fun loadFromPath(path: String) {
        /**
         * If load returns null, the first !! throws at once on the calling thread. A null file
         * instead fails inside the chain and ends in Idle.
         */
        val loaded = repository.load(path)!!.map {
            // An undecodable file yields a null bitmap, which Success's non-null parameter
            // rejects. That failure also ends in Idle.
            Result.Success(it!!.absolutePath, BitmapFactory.decodeFile(it.absolutePath))
        }.subscribeOn(SchedulerHolder.io).observeOn(SchedulerHolder.mainThread)
        /**
         * Failures are not passed on as errors. The result is only reset to Idle.
         */
        val observer = ConsumerSingleObserver<Result>(
            { events.setValueForAll(it) },
            { events.setValueForAll(Result.Idle) }
        )
        loaded.subscribe(observer)
        addDisposable(observer)
    }
}
