/*
 * Keeps the text-styling buttons of PipTextAlignFragment in step with each emitted sticker. Only a
 * TextSticker payload has effect. The bold, italic, underscore and strike buttons each go through
 * setActivatedIfPresent with the sticker's style set, then updateAlignButtons receives its
 * alignment.
 */
package pip.textalign

import app.collage.data.WrapData
import app.editor.item.Sticker
import app.sticker2.TextSticker
import com.google.android.material.button.MaterialButton
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.align.PipTextAlignFragment
import sticker.entity.TextStyle

class PipTextAlignObserver(private val fragment: PipTextAlignFragment) : suspend (WrapData<*>) -> Unit {

    override suspend fun invoke(wrapData: WrapData<*>) {
        // A non-null payload that is not a Sticker makes this cast throw.
        val sticker = wrapData.data as Sticker?
        if (sticker is TextSticker) {
            val selectedStyles = sticker.style.styles

            // requireView throws before the fragment's view exists, and each !! throws if the id
            // is missing from the layout.
            PipTextAlignFragment.setActivatedIfPresent(fragment, fragment.requireView().findViewById<MaterialButton>(R.id.itemBold)!!, TextStyle.BoldStyle, selectedStyles)
            PipTextAlignFragment.setActivatedIfPresent(fragment, fragment.requireView().findViewById<MaterialButton>(R.id.itemItalic)!!, TextStyle.ItalicStyle, selectedStyles)
            PipTextAlignFragment.setActivatedIfPresent(fragment, fragment.requireView().findViewById<MaterialButton>(R.id.itemUnderscore)!!, TextStyle.UnderScoreStyle, selectedStyles)
            PipTextAlignFragment.setActivatedIfPresent(fragment, fragment.requireView().findViewById<MaterialButton>(R.id.itemStrike)!!, TextStyle.StrikeStyle, selectedStyles)

            fragment.updateAlignButtons(sticker.style.alignment)
        }
    }
}
