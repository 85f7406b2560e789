package app.decor.lock

import android.graphics.Bitmap
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData
import app.editor.callbacks.EditorViewModel
import app.editor.callbacks.LockData
import app.editor.provider.BitmapProvider
import app.model.data.StickerType

/*
 * What the decorations panel asks of the editor, by the editor's own members (as the stickers
 * panel does: setLockData, setProcessing, lockLiveData, events).
 */

/** The editor's one-off events (an unlock finished among them). */
val EditorViewModel.unlockEvent: SingleEventLiveData<Any?>
    get() = events

/** The lock (premium) data of the open panel. */
val EditorViewModel.lockData: OneShotLiveData<LockData?>
    get() = lockLiveData

fun EditorViewModel.updateLockData(lockData: LockData) = setLockData(lockData)

/** Whether an unlock is being processed. */
fun EditorViewModel.setPendingUnlockTier(pending: Boolean) = setProcessing(pending)

/** Hands the editor a decoration sticker of [bitmap] (from [imageFilePath]) to add to the canvas. */
fun EditorViewModel.addDecoration(imageFilePath: String, bitmap: Bitmap) =
    submitBitmap(BitmapProvider(true, imageFilePath, false, bitmap, StickerType.DECORATION))
