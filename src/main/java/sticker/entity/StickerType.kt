/*
 * Lists the four kinds a bitmap sticker can be tagged with.
 */
package sticker.entity

enum class StickerType {
    STICKER,
    DECORATION,
    EMOJI,
    IMAGE
}
