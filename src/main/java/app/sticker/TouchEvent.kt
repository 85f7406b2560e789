package app.sticker

/** The sticker canvas (touch.TouchEvent) under the name the flip action imports. */
typealias TouchEvent = touch.TouchEvent
