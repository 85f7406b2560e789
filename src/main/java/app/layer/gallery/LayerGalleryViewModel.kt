/*
 * Holds the layer gallery's categories, its load state, the selected index, its visibility flag
 * and the picked result for observers.
 */
package app.layer.gallery

import app.collage.item.GroupLayerItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData
import app.files.FileSource

class LayerGalleryViewModel : BaseViewModel() {
    /**
     * galleryStore is a Lazy, so the FileSource is created only on first access to
     * galleryStore.value.
     */
    val galleryStore = lazy { FileSource() }

    val categories = OneShotLiveData<List<GroupLayerItem>>()
    val uiState = SingleEventLiveData<LoadState>()
    val selectedIndex = OneShotLiveData<Int>()
    /**
     * Visibility starts as true.
     */
    val isVisible = OneShotLiveData(true)

    /** The picked layer image, copied to a local file (ResultDispatchConsumer kind 3). */
    @JvmField
    val result = SingleEventLiveData<Result>()

    sealed class Result {
        data class Success(val filePath: String) : Result()
    }

    sealed class LoadState {
        object Empty : LoadState()
        data class Success(val id: String, val filePath: String) : LoadState() {
            /**
             * A one-argument construction fills the id with the fixed value "idLayerGalleryLocal".
             */
            constructor(filePath: String) : this("idLayerGalleryLocal", filePath)
        }
    }
}
