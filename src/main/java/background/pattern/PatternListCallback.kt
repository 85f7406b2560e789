/*
 * Takes the loaded pattern categories and builds an adapter over a mutable copy of them. It routes
 * taps to PatternItemClickListener, stores the adapter on the fragment and attaches it to the
 * pattern RecyclerView.
 */
package background.pattern

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.adapter.click.PatternCategoryItem
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.pattern.BgPatternFragment

class PatternListCallback(val fragment: BgPatternFragment) : (List<PatternCategoryItem>) -> Unit {
    override fun invoke(list: List<PatternCategoryItem>) {

        val adapter = ItemAdapter<PatternCategoryItem>(list.toMutableList(), 2).apply {
            selectionMode = 1
            setOnItemClickListener(PatternItemClickListener(fragment))
        }
        fragment.adapter = adapter
        // requireView throws when the fragment has no view, so this callback must run after the
        // view is created.
        fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewBgPatterns).adapter =
            fragment.adapter
    }
}
