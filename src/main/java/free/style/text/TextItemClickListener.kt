/*
 * Turns taps in the free-style text feature list into actions, run inside a block handed to the
 * fragment's showAdThen. The tapped position picks a TextFeature value. KEYBOARD opens the text
 * edit activity seeded with the current sticker's text, while STYLE, COLORS and ALIGN navigate to
 * the fonts, color and format destinations through the fragment's nav controller.
 */
package free.style.text

import android.view.View
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener
import app.collage.data.TextFeature
import app.sticker2.TextSticker
import editor.callbacks.findNavControllerInFragment
import editor.callbacks.safeNavigate
import edittext.EditTextTransitionData
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.edit.EditCollageTextActivity
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.FreeStyleTextFeatureFragment

class TextItemClickListener(private val fragment: FreeStyleTextFeatureFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        fragment.showAdThen {
            // A null binding or a missing item gives null, which falls through to the empty else
            // branch.
            // The list holds one item per TextFeature, in declaration order.
            val text = TextFeature.values().getOrNull(position)
            when (text) {
                TextFeature.KEYBOARD -> {
                    // The edit activity only opens when the current sticker is a TextSticker,
                    // because only its style text is passed on. Any other sticker, or none, makes
                    // the keyboard tap do nothing.
                    val currentSticker = fragment.freeStyleViewModel.currentSticker

                    if (currentSticker is TextSticker) {
                        EditCollageTextActivity.start(
                            fragment,
                            EditTextTransitionData(
                                currentSticker.style.text
                            )
                        )
                    }
                }

                TextFeature.STYLE -> {
                    findNavControllerInFragment(fragment).safeNavigate(R.id.toTextFeatureFonts)
                }

                TextFeature.COLORS -> {
                    findNavControllerInFragment(fragment).safeNavigate(R.id.toTextFeatureColor)
                }

                TextFeature.ALIGN -> {
                    findNavControllerInFragment(fragment).safeNavigate(R.id.toTextFeatureFormat)
                }

                else -> {}
            }
        }
        // Returns false right after handing the block to showAdThen, whichever feature was tapped.
        return false
    }
}
