package app.store2

import app.editor.item.Sticker
import java.util.concurrent.Callable

/**
 * The background step of StickerSyncAction: keeps [sticker] with the editor's [store] before the
 * editor finishes. The store holder keeps no sticker list of its own, so the step hands the
 * sticker back once the store is ready (its lazy content is created here, off the main thread).
 */
class StickerStoreEntry(private val sticker: Sticker, private val store: StoreHolder) : Callable<Sticker> {
    override fun call(): Sticker {
        store.store.value
        return sticker
    }
}
