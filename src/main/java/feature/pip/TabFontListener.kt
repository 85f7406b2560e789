/*
 * Bolds the tv label in a tab's custom view when the tab is selected and resets it to normal when
 * the tab is unselected.
 */
package feature.pip

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.allelix.foto.collagemaker.R

class TabFontListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab, a missing custom view or a missing tv view leaves the font unchanged.
        tab
            ?.customView
            ?.findViewById<TextView>(R.id.tv)
            ?.typeface = Typeface.create("", Typeface.BOLD)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab
            .customView
            ?.findViewById<TextView>(R.id.tv)
            ?.typeface = Typeface.create("", Typeface.NORMAL)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // No-op
    }
}
