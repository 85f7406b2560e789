/*
 * Handles taps on the text-feature icon list. Inside the fragment's showAdThen block, it reads the
 * tapped item's feature. KEYBOARD opens the text edit activity with the current sticker's text.
 * STYLE, COLORS and ALIGN navigate to the fonts, colour and format screens. Any other feature does
 * nothing.
 */
package app.textfeature

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.data.TextFeature
import app.listener2.ItemClickListener
import androidx.navigation.fragment.NavHostFragment
import app.sticker2.TextSticker
import app.util.AppUtils
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.TextFeatureFragment
import com.allelix.foto.collagemaker.ui.feature.edit.EditCollageTextActivity
import edittext.EditTextTransitionData

class TextFeatureItemClickListener(val fragment: TextFeatureFragment) : ItemClickListener {

    /**
     * Invoked when an item is clicked.
     *
     * @param adapter  The itemAdapter instance which contains the clicked item.
     * @param view     The clicked view.
     * @param position The position of the clicked item.
     */
    override fun onItemClick(
        adapter: ItemAdapter<*>,
        view: View,
        position: Int
    ): Boolean {
        // The item is looked up inside the block, so it reflects the fragment's adapter as it is
        // when the block runs, not as it was at tap time.
        fragment.showAdThen {
            // If the adapter is null or the item gives no feature, the block returns early and
            // nothing is shown.
            val feature = fragment.itemAdapter?.getItem(position)?.feature ?: return@showAdThen
            when (feature) {
                // Only a TextSticker carries text to edit, so a keyboard tap with any other
                // sticker, or none, is ignored.
                TextFeature.KEYBOARD ->
                    when (val sticker = fragment.getViewModel().sticker) {
                        is TextSticker -> {
                            val textData = sticker.style.text
                            EditCollageTextActivity.start(fragment, EditTextTransitionData(textData))
                        }

                        else -> {}

                    }

                // Each navigation goes through AppUtils.safeNavigate with the fragment's
                // NavController and the action id for that screen.
                TextFeature.STYLE ->
                    AppUtils.safeNavigate(
                        NavHostFragment.findNavController(fragment),
                        R.id.toTextFeatureFonts
                    )

                TextFeature.COLORS ->
                    AppUtils.safeNavigate(
                        NavHostFragment.findNavController(fragment),
                        R.id.toTextFeatureColor
                    )

                TextFeature.ALIGN ->
                    AppUtils.safeNavigate(
                        NavHostFragment.findNavController(fragment),
                        R.id.toTextFeatureFormat
                    )

                else -> {}
            }
        }

        // The listener reports false for every click, whatever the block later does.
        return false
    }

}
