/*
 * Keeps the dialog's page indicator in step with the pager by passing each newly selected page
 * position to the indicator view found by id.
 */
package premium

import androidx.viewpager2.widget.ViewPager2
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumDialog
import com.rd.PageIndicatorView

class PremiumPageChangeListener(val dialog: PremiumDialog) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        dialog.findCachedView(R.id.indicator).let { it as PageIndicatorView }.setSelected(position)
    }
}
