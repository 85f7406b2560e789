/*
 * Reacts to each new wrapped sticker by syncing the text-style controls. When the sticker is a
 * TextSticker, the bold, italic, underscore and strike buttons are updated against its style
 * string through TextAlignFragment.updateActivatedState, and the alignment buttons are updated
 * from its alignment. Any other sticker, including null, leaves the controls untouched.
 */
package app.textalign

import app.collage.data.WrapData
import app.editor.item.Sticker
import app.sticker2.TextSticker
import com.google.android.material.button.MaterialButton
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.align.TextAlignFragment
import sticker.entity.TextStyle

final class TextAlignObservesCoroutine(private val fragment: TextAlignFragment) : suspend (WrapData<Sticker?>) -> Unit {

    override suspend fun invoke(it: WrapData<Sticker?>) {
        val target = it.data
        if (target is TextSticker) {
            // The styles value is read once, so all four button checks compare against the same
            // string.
            val str = target.style.styles
            val btnBold = fragment.findCachedViewById(R.id.itemBold) as MaterialButton
            TextAlignFragment.updateActivatedState(fragment, btnBold, TextStyle.BoldStyle, str)
            val btnItalic = fragment.findCachedViewById(R.id.itemItalic) as MaterialButton
            TextAlignFragment.updateActivatedState(fragment, btnItalic, TextStyle.ItalicStyle, str)
            val btnUnderscore = fragment.findCachedViewById(R.id.itemUnderscore) as MaterialButton
            TextAlignFragment.updateActivatedState(fragment, btnUnderscore, TextStyle.UnderScoreStyle, str)
            val btnStrike = fragment.findCachedViewById(R.id.itemStrike) as MaterialButton
            TextAlignFragment.updateActivatedState(fragment, btnStrike, TextStyle.StrikeStyle, str)
            val align = target.style.alignment
            fragment.updateAlignmentButtons(align)
        }
    }
}
