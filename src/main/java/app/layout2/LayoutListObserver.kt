/*
 * Receives the list of layout items, wraps it in a new adapter with the click handler attached,
 * and installs that adapter on the activity's recycler view.
 */
package app.layout2

import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.CollageLayout2Item
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.select_layout.SelectLayoutActivity

internal class LayoutListObserver(private val activity: SelectLayoutActivity) : (List<CollageLayout2Item>) -> Unit {
    override fun invoke(layouts: List<CollageLayout2Item>) {
        // The items are copied into a new mutable list, so the adapter does not share the observed
        // list.
        val adapter = ItemAdapter(layouts.toMutableList(), 2).apply {
            selectMode = 1
            setItemClickListener(LayoutItemClickHandler())
        }
        activity.layoutAdapter = adapter
        (activity.findCachedViewById(R.id.recyclerView) as RecyclerView).adapter = activity.layoutAdapter
    }
}
