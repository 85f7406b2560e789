/*
 * Reacts to each emitted sticker wrapper by driving the navigation controller found for the free
 * style feature. A text sticker opens the text feature screen, and any other value, including no
 * sticker, pops back from the text feature screen to the main feature list.
 */
package app.freestyle

import app.collage.data.WrapData
import app.editor.item.Sticker
import app.util.AppUtils
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleFragment
import app.sticker2.TextSticker
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for navigation actions to text feature.
 */
class NavigationCollector(private val fragment: FreeStyleFragment) :
    FlowCollector<WrapData<Sticker>> {

    override suspend fun emit(value: WrapData<Sticker>) {
        val navController =
            AppUtils.findNavControllerInFragment(
                fragment,
                R.id.nav_feature_free_style
            )

        // The two conditions are opposites, so exactly one branch runs; a null data value counts
        // as not a TextSticker.
        when {
            value.data is TextSticker -> {
                // Chỉ navigate nếu chưa ở trang text feature hoặc các trang con
                val currentDestId = navController.currentDestination?.id
                // The four text screens are excluded so that selecting or changing a text sticker
                // while one of them is showing does not push another text feature screen.
                if (currentDestId != R.id.freeStyleTextFeatureFragment &&
                    currentDestId != R.id.freeStyleTextFontsFragment &&
                    currentDestId != R.id.freeStyleTextColorsFragment2 &&
                    currentDestId != R.id.freeStyleTextAlignFragment
                ) {
                    AppUtils.safeNavigate(navController, R.id.toFreeStyleTextFeature)
                }
            }

            value.data !is TextSticker -> {
                // Back về list featured khi chọn sticker khác hoặc không chọn gì
                navController.currentDestination?.id?.let {
                    // The pop happens only from the text feature screen itself; on the fonts,
                    // colors or align screens nothing changes. Passing false keeps the main list
                    // screen on the stack.
                    if (it == R.id.freeStyleTextFeatureFragment) {
                        navController.popBackStack(
                            R.id.mainFreeStyleListFeatureFragment,
                            false
                        )
                    }
                }
            }
        }
    }
}
