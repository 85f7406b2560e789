package app.freestyle.list

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.data.CollageFeature2
import app.listener2.ItemClickListener
import app.util.AppUtils
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.main_list.MainFreeStyleListFeatureFragment
import events.TextStickerEvent
import app.packs.u0_2

@Suppress("FunctionName")
internal class FreeStyleItemClickListener(
    private val fragment: MainFreeStyleListFeatureFragment
) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, v: View, position: Int): Boolean {
        // All click handling runs inside the showAdThen callback, so nothing happens until that
        // callback is invoked.
        fragment.showAdThen {
            // With no adapter held, the item is null, so the click ends in the else branch and
            // does nothing.
            val item = fragment.itemsHolder?.getItem(position)
            val feature = item?.feature
            when (feature) {
                CollageFeature2.TEXT_STICKER -> {
                    val vm = fragment.viewModel
                    vm.postEvent(TextStickerEvent())
                }
                CollageFeature2.STICKER -> {
                    AppUtils.safeNavigate(
                        AppUtils.findNavControllerInFragment(fragment, R.id.nav_feature_free_style),
                        R.id.toFreeStyleStickerFeature)
                }
                CollageFeature2.BACKGROUND -> {
                    val nc = AppUtils.findNavControllerInFragment(fragment, R.id.nav_feature_free_style)
                    AppUtils.safeNavigate(nc, R.id.toBackgroundFeature)
                }
                else -> {
                    // Looks the feature up by ordinal; a null feature or an unmapped ordinal gives
                    // -1, and only a mapped value of 1 acts.
                    val switchMapInt = feature?.let { MainFreeStyleListFeatureFragment.RatioSwitchMap.switchMap[it.ordinal] } ?: -1
                    when (switchMapInt) {
                        1 -> {
                            // The item is marked selected before the ratio screen opens.
                            fragment.itemsHolder?.select(position)
                            val nc = u0_2.f(fragment)
                            AppUtils.safeNavigate(nc, R.id.toRatioFeature)
                        }
                    }
                }
            }
        }
        // Returns false for every click, whatever branch is taken.
        return false
    }
}
