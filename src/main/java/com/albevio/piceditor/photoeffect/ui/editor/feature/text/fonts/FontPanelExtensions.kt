package com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts

import app.collage.item.FontProgressItem
import app.editor.callbacks.EditorViewModel
import app.editor.callbacks.LockData
import app.galtaren.GaltaRenRenderer
import app.model.AssetFontInfo
import app.model.FileItem
import app.model.FontResponse
import app.sticker3.TextSticker
import java.io.File

/** The progress row the font list shows while the next page loads. */
val FontProgressItem.ID: FontProgressItem
    get() = this

/** Path of a local font file, as the sticker's fontPath stores it. */
val FileItem.path: String
    get() = filePath

/** Path of a bundled font, as the sticker's fontPath stores it (its asset url). */
val AssetFontInfo.path: String
    get() = getAssetUrl()

/** File name of a remote font, e.g. "Abc.ttf" for "fonts/Abc.ttf". */
val FontResponse.FontItem.fileName: String
    get() = File(path).name

/** Reloads the typeface from the sticker's fontPath. */
internal fun GaltaRenRenderer.refresh() = applyTypeface()

/** Re-lays the sticker out for its (new) font. */
fun TextSticker.updateFont(applyMatrix: Boolean) = updateLayout(applyMatrix)

/** Shows the lock panel for a locked feature (premium font). */
fun EditorViewModel.showLockedFeature(lockData: LockData) = setLockData(lockData)
