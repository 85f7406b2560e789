/*
 * Holds the layers panel state: a visibility flag starting at true, and the sticker layer list,
 * which items exposes as the same LiveData object.
 */
package app.layers

import app.collage.item.StickerLayerItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData

class StickerLayersViewModel : BaseViewModel() {
    @JvmField
    val visibleState = OneShotLiveData(true)
    val stickerList = OneShotLiveData<List<StickerLayerItem>>()

    /** [stickerList] under the name ResultDispatchConsumer (kind 6) reads. */
    @JvmField
    val items: OneShotLiveData<List<StickerLayerItem>> = stickerList
}
