package multiplex

import app.collage.item.StickerLayerItem
import app.layers.StickerLayersViewModel
import io.reactivex.functions.Consumer

/**
 * Hands a loaded list to a view model; [kind] picks which (the target's type must match):
 * 3 = the sticker layers ([StickerLayersViewModel.stickerList]).
 */
class MultiplexConsumer(private val target: Any, private val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            3 -> (target as StickerLayersViewModel).stickerList.value = value as List<StickerLayerItem>
        }
    }
}
