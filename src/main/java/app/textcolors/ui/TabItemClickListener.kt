package app.textcolors.ui

import android.view.View
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.colors.FreeStyleTextColorsFragment

class TabItemClickListener(private val fragment: FreeStyleTextColorsFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // A missing adapter or item ends here, before the selection changes.
        val tab = fragment.presetAdapter?.getItem(position)?.tab ?: return false
        // The tapped tab is highlighted before the target tab switches.
        adapter.select(position)
        fragment.selectTarget(tab)
        return false
    }
}
