package callbacks

import app.border2.BorderEffectViewModel
import app.collage.item.BaseItem
import io.reactivex.functions.Consumer

/**
 * Hands a loaded list to a panel's view model; [kind] picks which (the target's type must match):
 * 8 = the border panel's items ([BorderEffectViewModel.borderItems]).
 */
class ViewModelConsumer(private val target: Any, private val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            8 -> (target as BorderEffectViewModel).borderItems.value = value as List<BaseItem>?
            // 5 = the background layer screen's categories (editorbg)
            5 -> (target as app.layer.gallery.LayerGalleryViewModel).categories.value = value as List<app.collage.item.GroupLayerItem>?
        }
    }
}
