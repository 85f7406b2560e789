/*
 * Shows the intro indicator only from the third page on: positions 0 and 1 make it INVISIBLE, and
 * position 2 or higher makes it visible.
 */
package app.intro

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.allelix.foto.collagemaker.ui.feature.intro.IntroActivity

internal class IntroPagerPageListener(private val activity: IntroActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.binding.indicator.visibility = if (position < 2) View.INVISIBLE else View.VISIBLE
    }
}
