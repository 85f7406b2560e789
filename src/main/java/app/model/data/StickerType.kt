/*
 * Lists four sticker kinds; BitmapStickerState keeps one in bitmapStickerType.
 */
package app.model.data

enum class StickerType {
    STICKER, DECORATION, EMOJI, IMAGE
}
