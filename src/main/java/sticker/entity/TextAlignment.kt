package sticker.entity

/**
 * TextSticker.alignment starts at ALIGN_CENTER.
 */
enum class TextAlignment {
    ALIGN_CENTER,
    ALIGN_LEFT,
    ALIGN_RIGHT
}
