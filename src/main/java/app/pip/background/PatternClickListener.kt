/*
 * Handles taps in the PIP pattern list. It toggles the tapped position's selection in the adapter,
 * and when the item at that position is a PatternItem, it sets the PIP background to that
 * pattern's asset file.
 */
package app.pip.background

import android.view.View
import app.adapter.click.PatternItem
import app.adapter.flex.ItemAdapter
import app.collage.data.Background
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.pattern.BgPIPPatternFragment

class PatternClickListener(private val frg: BgPIPPatternFragment) : ItemClickListener {
    override fun onItemClick(
        adapter: ItemAdapter<*>,
        view: View, position: Int
    ): Boolean {
        adapter.toggleSelection(position)
        adapter.getItem(position).let { item ->
            if (item is PatternItem) {
                frg.pipViewModel.updateBackground(
                    Background.PatternImage(item.data.assetFilePath)
                )
            }
        }
        // Reports every tap as handled, including taps on items that are not patterns.
        return true
    }
}
