package com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap

import android.graphics.Bitmap
import android.util.Size
import app.BitmapSticker
import app.dialog.base.OneShotLiveData
import app.editor.callbacks.EditorViewModel
import app.editor.item.Sticker

/** What the bitmap editor edits: the sticker selected on the canvas. */
val EditorViewModel.editorState: OneShotLiveData<Sticker?>
    get() = selectedItem

/** Puts the edited [bitmap] on the selected bitmap sticker; the canvas redraws. */
fun EditorViewModel.updateBitmap(bitmap: Bitmap) {
    val sticker = selectedItem.value as? BitmapSticker ?: return
    sticker.bitmap = bitmap
    notifyStickerChanged()
}

/** The bitmap sticker's image size. */
val BitmapSticker.size: Size
    get() = Size(bitmap.width, bitmap.height)
