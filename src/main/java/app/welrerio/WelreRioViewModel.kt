package app.welrerio

import app.collage.item.BaseItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData
import app.files.FileRepository
import app.model2.Tier

class WelreRioViewModel : BaseViewModel() {
    val itemsData = OneShotLiveData<List<BaseItem>>()
    val unlockTypeData = OneShotLiveData<List<Tier>>()
    val loadState = SingleEventLiveData<LoadResult>()

    /** Load state of the category's layers: Error when loading failed (EventDispatchConsumer kind 3). */
    @JvmField
    val state = SingleEventLiveData<State>()

    sealed class State {
        object Error : State()
    }

    /** A completed purchase (true): the category's locks are lifted. */
    val premiumPurchased = SingleEventLiveData<Boolean>()

    /**
     * Empty carries nothing; Success pairs an id with a file path.
     */
    sealed class LoadResult {
        object Empty : LoadResult()
        data class Success(val id: String, val filePath: String) : LoadResult()
    }

    /**
     * The FileRepository is created on first access.
     */
    val lazyHelper by lazy { FileRepository() }
}
