/*
 * Handles taps on the pip feature list through the fragment's showAdThenRun. It reads the tapped
 * item's EditFeature and navigates to that feature's destination. For text, it instead publishes a
 * provider that makes TextStickers to the view model.
 */
package pip.list

import android.content.Context
import app.editor.item.Sticker
import app.editor.provider.ItemProvider
import app.sticker2.TextSticker
import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.data.EditFeature
import app.listener2.ItemClickListener
import editor.callbacks.findNavControllerInFragment
import editor.callbacks.safeNavigate
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.main_list.PipListFeatureFragment

class PipItemClickListener(private val fragment: PipListFeatureFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // The item is looked up inside the block, so it comes from whatever adapter the fragment
        // holds when showAdThenRun runs the block.
        fragment.showAdThenRun {
            val item = fragment.adapter?.getItem(position)
            // A missing adapter, a null item or any feature not listed falls through to the empty
            // else branch.
            when (item?.editFeature) {
                EditFeature.LAYOUT -> findNavControllerInFragment(fragment).safeNavigate(R.id.toPipTemplate)
                EditFeature.STICKER -> findNavControllerInFragment(fragment).safeNavigate(R.id.toStickerFeature)
                // Text does not navigate. Each create call on the published provider returns a new
                // TextSticker.
                EditFeature.TEXT_STICKER -> {
                    fragment.pipViewModel.providerFlow.value = object : ItemProvider<Sticker> {
                        override fun create(context: Context): Sticker = TextSticker(context)
                    }
                }
                EditFeature.BACKGROUND -> findNavControllerInFragment(fragment).safeNavigate(R.id.toBackgroundFeature)
                EditFeature.DRAW -> findNavControllerInFragment(fragment).safeNavigate(R.id.toDraw)
                else -> {
                }
            }
        }
        // Returns false for every tap, whatever the feature.
        return false
    }
}
