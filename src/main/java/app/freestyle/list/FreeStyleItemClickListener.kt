/*
 * Handles taps on the free-style main feature list by mapping the tapped item's CollageFeature2 to
 * an action inside the block passed to fragment.showAdThen. TEXT_STICKER installs a text-sticker
 * provider on the view model. STICKER, BACKGROUND and RATIO navigate within the
 * nav_feature_free_style host, and RATIO also marks its row selected.
 */
package app.freestyle.list

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.data.CollageFeature2
import app.listener2.ItemClickListener
import editor.callbacks.findNavControllerOfActivity
import editor.callbacks.safeNavigate
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.main_list.MainFreeStyleListFeatureFragment
import app.sticker.StickerFactory
import app.sticker2.TextSticker

@Suppress("FunctionName")
internal class FreeStyleItemClickListener(
    private val fragment: MainFreeStyleListFeatureFragment
) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, v: View, position: Int): Boolean {
        fragment.showAdThen {
            // The item is read inside the block. If itemsHolder or the item is null, feature is
            // null, and the else path does nothing.
            val item = fragment.itemsHolder?.getItem(position)
            val feature = item?.data
            when (feature) {
                CollageFeature2.TEXT_STICKER -> {
                    val vm = fragment.freeStyleViewModel
                    // The factory builds a new TextSticker from whatever context it is given each
                    // time it is called.
                    vm.setProvider(StickerFactory { context -> TextSticker(context) })
                }
                CollageFeature2.STICKER -> {
                    fragment.requireActivity().findNavControllerOfActivity(R.id.nav_feature_free_style)
                        .safeNavigate(R.id.toFreeStyleStickerFeature)
                }
                CollageFeature2.BACKGROUND -> {
                    val nc = fragment.requireActivity().findNavControllerOfActivity(R.id.nav_feature_free_style)
                    nc.safeNavigate(R.id.toBackgroundFeature)
                }
                else -> {
                    // Only RATIO maps to 1. Every other remaining feature maps to -1, matches no
                    // case, and the tap has no effect.
                    val switchMapInt = if (feature == CollageFeature2.RATIO) 1 else -1
                    when (switchMapInt) {
                        1 -> {
                            // RATIO is the only feature whose position is also selected in the
                            // adapter before navigating.
                            fragment.itemsHolder?.select(position)
                            val nc = fragment.requireActivity().findNavControllerOfActivity(R.id.nav_feature_free_style)
                            nc.safeNavigate(R.id.toRatioFeature)
                        }
                    }
                }
            }
        }
        // false is returned for every tap, whatever the block does.
        return false
    }
}
