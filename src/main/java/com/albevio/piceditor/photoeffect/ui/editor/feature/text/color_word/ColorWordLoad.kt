package com.albevio.piceditor.photoeffect.ui.editor.feature.text.color_word

import app.sticker3.TextSticker
import editor.colorword.ColorWordViewModel

/**
 * Loads the text of sticker into the word-colour panel; colours applied later are set on the
 * sticker as its WordColor text colour.
 */
fun ColorWordViewModel.loadText(sticker: TextSticker) {
    loadState(sticker.state) { sticker.setTextColor(it) }
}
