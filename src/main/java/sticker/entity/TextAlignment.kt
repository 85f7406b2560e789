package sticker.entity

import android.text.Layout

/**
 * TextSticker.alignment starts at ALIGN_CENTER.
 */
enum class TextAlignment {
    ALIGN_CENTER,
    ALIGN_LEFT,
    ALIGN_RIGHT;

    /** The layout alignment of a text laid out with this alignment. */
    fun map(): Layout.Alignment = when (this) {
        ALIGN_CENTER -> Layout.Alignment.ALIGN_CENTER
        ALIGN_LEFT -> Layout.Alignment.ALIGN_NORMAL
        ALIGN_RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
    }
}
