package feature.pip

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.allelix.foto.collagemaker.R

class TabFontListener : TabLayout.d_2 {

    /**
     * A null tab or a tab without a tv view is skipped.
     */
    override fun b(tab: TabLayout.g_2?) {
        tab
            ?.e
            ?.findViewById<TextView>(R.id.tv)
            ?.typeface = Typeface.create("", Typeface.BOLD)
    }

    /**
     * The tab must be non-null here, but a missing tv view is skipped.
     */
    override fun c(tab: TabLayout.g_2) {
        tab
            .e
            ?.findViewById<TextView>(R.id.tv)
            ?.typeface = Typeface.create("", Typeface.NORMAL)
    }

    override fun a() {
        // No-op
    }
}
