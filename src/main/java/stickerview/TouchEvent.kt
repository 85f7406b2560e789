package stickerview

/** The sticker canvas (touch.TouchEvent) under the name the collage's icon actions import. */
typealias TouchEvent = touch.TouchEvent
