package app.editor.text

import app.editor.item.Sticker
import app.editor.provider.ItemProvider
import app.editor.provider.TextBitmapProvider

/**
 * A rendered text on its way to the canvas: it makes the sticker of [value]; [savedState] tells
 * whether the render pushes an undo step.
 */
class RenderedTextProvider(
    val value: TextBitmapProvider,
    val savedState: Boolean
) : ItemProvider<Sticker> by value
