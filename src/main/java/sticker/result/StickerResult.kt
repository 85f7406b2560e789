package sticker.result

import android.graphics.Bitmap
import sticker.entity.StickerType

/**
 * A sticker ready to be placed: its local file, the decoded bitmap and its kind.
 */
data class StickerResult(val path: String, val bitmap: Bitmap, val type: StickerType)
