/*
 * Handles taps in the background pattern list. The tapped position is marked selected, and a
 * PatternItem there makes the free-style view model switch the background to that pattern's asset
 * file.
 */
package ui.background

import android.view.View
import app.adapter.click.PatternItem
import app.adapter.flex.ItemAdapter
import app.collage.data.Background
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.pattern.BgFSPatternFragment

class PatternItemClickListener(private val fragment: BgFSPatternFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // Selection happens before the type check, so a non-pattern item is still selected.
        adapter.select(position)
        val item = adapter.getItem(position)
        if (item is PatternItem) {
            fragment.freeStyleViewModel.changeBackground(Background.PatternImage(item.data.assetFilePath))
        }
        return true
    }
}
