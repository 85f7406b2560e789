/*
 * Loads a decoration pack's rows and fetches a chosen decoration as a file and bitmap, exposing
 * each outcome through LiveData that the fragment observes. loadImage reads the pack's items by
 * its id, maps them through PackItemMapper into DecorationItem rows and moves networkState from
 * LOADING to SUCCESS or ERROR. unlock loads a path through the FileLoader and reports a Success or
 * LoadIdle event. Work runs on the io scheduler and results arrive on main; every subscription is
 * passed to addDisposable.
 */
package app.decor.lock

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.callbacks2.ItemCategoryCache
import app.callbacks2.PackItemMapper
import pricing.PremiumItemMapper
import app.collage.item.BaseItem
import app.collage.item.DecorationItem
import app.collage.item.ExpandDecorationItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData
import app.files.FileLoader
import app.files.PathFileLoader
import app.model.DecorationsPack
import app.model2.Tier
import com.albevio.piceditor.photoeffect.view.StateNetworkView
import schedulers.SchedulerHolder

class DecoratorViewModel : BaseViewModel() {

    //region Public properties

    @JvmField
    val decoratorItems = OneShotLiveData<List<BaseItem>>()

    @JvmField
    val unlockRequest = OneShotLiveData<BackupUnlock>()

    val loadResult = SingleEventLiveData<LoadResult>()

    @JvmField
    val networkState = OneShotLiveData(StateNetworkView.NetworkState.LOADING)

    //endregion

    //region Private fields

    private val imageService: FileLoader by lazy { PathFileLoader() }

    //endregion

    //region Public methods

    fun loadImage(url: DecorationsPack) {

        val disposable = ItemCategoryCache
            .getItemsByCategory(url.id)
            // The panel's rows (DecorationItem, which its click listener takes), with the tiers
            // that PackItemMapper works out for the pack.
            .map { list ->
                (PackItemMapper(PremiumItemMapper(), url).apply(list) as List<*>).map {
                    // Each mapped element must be an ExpandDecorationItem; any other type throws
                    // inside map, which ends the stream in the error callback below.
                    val expand = (it as ExpandDecorationItem).data
                    DecorationItem(expand.unLockType, expand.data) as BaseItem
                }
            }
            .subscribeOn(SchedulerHolder.io())
            .observeOn(SchedulerHolder.main())
            .doOnSubscribe { networkState.value = StateNetworkView.NetworkState.LOADING }
            .subscribe({
                decoratorItems.value = it
                networkState.value = StateNetworkView.NetworkState.SUCCESS
            }, {
                // The rows are left as they were, so the fragment's refresh listener can call
                // loadImage again.
                networkState.value = StateNetworkView.NetworkState.ERROR
            })

        addDisposable(disposable)
    }

    fun unlock(path: String) {

        // A null from load throws here on the caller's thread, before any subscription exists.
        val disposable = imageService
            .load(path)!!
            .map { LoadResult.Success(it!!.absolutePath, BitmapFactory.decodeFile(it.absolutePath)) }
            .subscribeOn(SchedulerHolder.io())
            .observeOn(SchedulerHolder.main())
            .subscribe({
                loadResult.sendEvent(it)
            }, {
                // Any failure, including a null file, yields LoadIdle, which the fragment ignores.
                loadResult.sendEvent(LoadResult.LoadIdle)
            })

        addDisposable(disposable)
    }

    //endregion

    //region Nested type

    data class BackupUnlock(
        var unLockType: List<Tier>,
        val data: String,
    )

    sealed class LoadResult {

        data class Success(
            val imageFilePath: String,
            val bitmap: Bitmap,
        ) : LoadResult()

        object LoadIdle : LoadResult()
    }

    //endregion
}
