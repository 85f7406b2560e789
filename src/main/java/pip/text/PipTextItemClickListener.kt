/*
 * Turns taps in the picture-in-picture text feature list into actions, inside a block passed to
 * the fragment's showAdThenRun. The position selects a TextFeature value. KEYBOARD starts the text
 * edit activity with the current sticker's text, while STYLE, COLORS and ALIGN navigate to the
 * fonts, color and format destinations.
 */
package pip.text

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
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.PipTextFeatureFragment

class PipTextItemClickListener(private val fragment: PipTextFeatureFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        fragment.showAdThenRun {
            // A null binding or a missing position makes the subject null, which falls through to
            // the empty else branch.
            // The list holds one item per TextFeature, in declaration order.
            when (TextFeature.values().getOrNull(position)) {
                TextFeature.KEYBOARD -> {
                    // Only a TextSticker has style text to pass on. For any other current sticker,
                    // or none, the keyboard tap opens nothing.
                    val currentSticker = fragment.pipViewModel.currentSticker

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
        // Returns false as soon as the block is handed to showAdThenRun, so the result never
        // depends on the tapped feature.
        return false
    }
}
