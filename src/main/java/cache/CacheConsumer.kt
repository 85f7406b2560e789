package cache

import app.collage.item.BaseItem
import createcolor.CreateColorPaletteViewModel
import io.reactivex.functions.Consumer

/**
 * Keeps a loaded list in a panel's view model. Kind 8: the palette creator's colour swatches.
 */
class CacheConsumer(private val target: Any, private val kind: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        when (kind) {
            8 -> (target as CreateColorPaletteViewModel).items.setValue(value as List<BaseItem>)
        }
    }
}
