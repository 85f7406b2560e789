/*
 * Fills the dialog's pager with the given pages and sets up its page indicator, then styles the
 * pager so that neighbouring pages can show at its edges. The pages are cast to flex items and
 * wrapped in an ItemAdapter. The indicator is sized to the page count and reset to the first page,
 * and a page change listener keeps it in sync after that.
 */
package premium

import androidx.viewpager2.widget.ViewPager2
import app.adapter.flex.ItemAdapter
import app.adapter.item.FlexItem
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumDialog
import com.rd.PageIndicatorView

/**
 * Lambda for setting up ViewPager with the given pages and its indicator.
 * This class configures the adapter, page change listener
 * and page transformer.
 */
class PremiumPagesSetup(private val dialog: PremiumDialog) : (List<Any>) -> Unit {
    override fun invoke(pages: List<Any>) {
        @Suppress("UNCHECKED_CAST")
        dialog.findCachedView(R.id.pager).let { it as ViewPager2 }.adapter = ItemAdapter(pages as List<FlexItem<*>>, 2)

        dialog.findCachedView(R.id.indicator).let { it as PageIndicatorView }.setCount(pages.size)
        dialog.findCachedView(R.id.indicator).let { it as PageIndicatorView }.setSelection(0)
        dialog.findCachedView(R.id.pager).let { it as ViewPager2 }
            .registerOnPageChangeCallback(PremiumPageChangeListener(dialog))

        val pager = dialog.findCachedView(R.id.pager).let { it as ViewPager2 }
        // Pixel sizes read from dimension resources are passed to the transformer together with
        // the pager.
        val nextItemVisibleOffset = dialog.requireContext().resources.getDimensionPixelSize(R.dimen.dp40)
        val currentItemHorizontalMargin = dialog.requireContext().resources.getDimensionPixelSize(R.dimen.dp30)
        val pageTransformer = PremiumPageTransformer(nextItemVisibleOffset, currentItemHorizontalMargin, pager)

        // With clipping turned off, pages can be drawn outside the padded area, and the offscreen
        // limit keeps up to three pages on each side laid out.
        pager.setClipToPadding(false)
        pager.setClipChildren(false)
        pager.setOffscreenPageLimit(3)
        pager.setPageTransformer(pageTransformer)
    }
}
