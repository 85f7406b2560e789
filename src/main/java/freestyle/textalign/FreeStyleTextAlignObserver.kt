/*
 * Syncs a text-styling panel with each emitted sticker. The WrapData payload is cast to a nullable
 * Sticker, and only a TextSticker has any effect. Its bold, italic, underscore and strike flags go
 * to updateStyleButton, and its alignment goes to updateAlignmentButtons.
 */
package freestyle.textalign

import app.collage.data.WrapData
import app.editor.item.Sticker
import app.sticker2.TextSticker
import com.google.android.material.button.MaterialButton
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.align.FreeStyleTextAlignFragment
import sticker.entity.TextStyle

class FreeStyleTextAlignObserver(private val fragment: FreeStyleTextAlignFragment) : suspend (WrapData<*>) -> Unit {

    override suspend fun invoke(wrapData: WrapData<*>) {
        // A non-null payload that is not a Sticker makes this cast throw. A null payload passes
        // the cast, fails the TextSticker check and leaves the buttons unchanged.
        val sticker = wrapData.data as Sticker?
        if (sticker is TextSticker) {
            val selectedStyles = sticker.style.styles

            fragment.updateStyleButton(fragment.requireView().findViewById<MaterialButton>(R.id.itemBold)!!, TextStyle.BoldStyle, selectedStyles)
            fragment.updateStyleButton(fragment.requireView().findViewById<MaterialButton>(R.id.itemItalic)!!, TextStyle.ItalicStyle, selectedStyles)
            fragment.updateStyleButton(fragment.requireView().findViewById<MaterialButton>(R.id.itemUnderscore)!!, TextStyle.UnderScoreStyle, selectedStyles)
            fragment.updateStyleButton(fragment.requireView().findViewById<MaterialButton>(R.id.itemStrike)!!, TextStyle.StrikeStyle, selectedStyles)

            fragment.updateAlignmentButtons(sticker.style.alignment)
        }
    }
}
