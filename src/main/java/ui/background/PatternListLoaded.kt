/*
 * Runs with the loaded pattern categories. It builds an ItemAdapter for them, stores it on the
 * fragment, attaches the pattern click listener and sets it on the fragment's pattern
 * RecyclerView.
 */
package ui.background

import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.PatternCategoryItem
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.pattern.BgFSPatternFragment

class PatternListLoaded(private val fragment: BgFSPatternFragment) :
    (List<PatternCategoryItem>) -> Unit {
    override fun invoke(items: List<PatternCategoryItem>) {
        fragment.itemAdapter = ItemAdapter(items, 2).apply {
            selectionMode = 1
            setOnItemClickListener(PatternItemClickListener(fragment))
        }
        // view!! throws if the fragment's view is already gone when the categories arrive, so this
        // must run only while the view exists.
        fragment.view!!
            .findViewById<RecyclerView>(R.id.recyclerViewBgPatterns)
            .adapter = fragment.itemAdapter
    }
}
