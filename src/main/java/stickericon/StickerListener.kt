package stickericon

/** The sticker canvas events (listener.StickerListener) under the name the collage's icon actions import. */
typealias StickerListener = listener.StickerListener
