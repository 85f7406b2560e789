package premium

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Carousel look for the premium pages: each page is pulled towards the current one so that
 * [nextItemVisibleOffset] px of the neighbours show, with [currentItemHorizontalMargin] px of
 * margin around the current page.
 */
class PremiumPageTransformer(
    private val nextItemVisibleOffset: Int,
    private val currentItemHorizontalMargin: Int,
    private val pager: ViewPager2,
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val translation = (nextItemVisibleOffset + currentItemHorizontalMargin).toFloat()
        if (pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.translationX = -translation * position
        } else {
            page.translationY = -translation * position
        }
        // Neighbours are shown slightly smaller than the current page.
        page.scaleY = 1f - 0.15f * kotlin.math.abs(position).coerceAtMost(1f)
    }
}
