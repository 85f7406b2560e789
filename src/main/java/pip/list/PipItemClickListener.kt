package pip.list

import action.TextStickerAction
import android.view.View
import androidx.navigation.fragment.findNavController
import app.adapter.flex.ItemAdapter
import app.collage.data.EditFeature
import app.listener2.ItemClickListener
import app.util.AppUtils
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.main_list.PipListFeatureFragment

class PipItemClickListener(private val fragment: PipListFeatureFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // The item is looked up only inside this block. A null adapter or item falls to the empty
        // else branch.
        fragment.showAdThenRun {
            val item = fragment.adapter?.getItem(position)
            when (item?.editFeature) {
                EditFeature.LAYOUT -> AppUtils.safeNavigate(fragment.findNavController(), R.id.toPipTemplate)
                EditFeature.STICKER -> AppUtils.safeNavigate(fragment.findNavController(), R.id.toStickerFeature)
                EditFeature.TEXT_STICKER -> {
                    // Text stickers go through a view-model action rather than navigation.
                    fragment.viewModel.dispatch(TextStickerAction())
                }
                EditFeature.BACKGROUND -> AppUtils.safeNavigate(fragment.findNavController(), R.id.toBackgroundFeature)
                EditFeature.DRAW -> AppUtils.safeNavigate(fragment.findNavController(), R.id.toDraw)
                else -> {
                }
            }
        }
        // Returns false for every position, handled or not.
        return false
    }
}
