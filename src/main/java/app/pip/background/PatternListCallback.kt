/*
 * Receives the loaded pattern categories and stores a new adapter for them on the fragment, with
 * PatternClickListener attached. It then binds that adapter to the pattern recycler view, which it
 * finds through the fragment's view cache.
 */
package app.pip.background

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.PatternCategoryItem
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.pattern.BgPIPPatternFragment

class PatternListCallback(private val frg: BgPIPPatternFragment) : (List<PatternCategoryItem>) -> Unit {
    override fun invoke(it: List<PatternCategoryItem>) {
        frg.adapter = ItemAdapter(it, 2).apply {
            selectMode = 1
            setOnItemClickListener(PatternClickListener(frg))
        }
        // look the recycler view up in the fragment's view cache first
        val cache = frg.viewCache
        var view: View? = cache[R.id.recyclerViewBgPatterns]
        // On a cache miss the fragment's view is searched, and a view found there is cached for
        // later calls.
        if (view == null) {
            view = frg.view?.findViewById(R.id.recyclerViewBgPatterns)
            if (view != null) {
                cache[R.id.recyclerViewBgPatterns] = view
            }
        }
        (view as RecyclerView).adapter = frg.adapter
    }
}
