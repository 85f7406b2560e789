package app.sticker.event

/** The sticker canvas events (listener.StickerListener) under the name the flip action imports. */
typealias StickerListener = listener.StickerListener
