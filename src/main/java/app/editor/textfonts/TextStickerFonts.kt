package app.editor.textfonts

import app.model.data.TextState
import app.sticker3.TextSticker

/** The text sticker's saved style (font path, colours, ...). */
val TextSticker.textInfo: TextState get() = state
