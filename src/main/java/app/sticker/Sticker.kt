package app.sticker

/**
 * A [BaseSticker] of a given kind (1 = the bitmap and drawable stickers of app.sticker6).
 */
abstract class Sticker(val kind: Int) : BaseSticker()
