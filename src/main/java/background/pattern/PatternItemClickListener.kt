/*
 * Handles taps in the pattern background list. A tap on any view other than the full-pick button
 * selects that adapter position and, when the item there is a PatternItem, sets the collage
 * background to that pattern's asset file.
 */
package background.pattern

import android.view.View
import app.adapter.click.PatternItem
import app.adapter.flex.ItemAdapter
import app.collage.data.Background
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.pattern.BgPatternFragment

class PatternItemClickListener(val fragment: BgPatternFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        if (view.id == R.id.buttonPatternPickFull) {
            // no action for the full-pick button
        } else {
            adapter.select(position)
            // The safe cast gives null for a non-pattern item, so the selection still changes but
            // the background does not.
            val item = adapter.getItem(position) as? PatternItem
            item?.also {
                fragment.collageViewModel().changeBackground(
                    Background.PatternImage(it.data.assetFilePath)
                )
            }
        }
        // Reports the tap as handled in every case, the full-pick button included.
        return true
    }
}
