package jg

/** The sticker canvas under the name ZoomStickerView extends; the class is touch.TouchEvent. */
typealias TouchEvent = touch.TouchEvent
