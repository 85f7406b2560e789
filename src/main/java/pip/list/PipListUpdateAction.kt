/*
 * Takes the feature items, builds an ItemAdapter from them and 2 with PipItemClickListener
 * attached, stores it on the fragment and attaches it to the main feature RecyclerView.
 */
package pip.list

import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.CollageFeatureTextItem
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.main_list.PipListFeatureFragment

internal class PipListUpdateAction(val fragment: PipListFeatureFragment) : (List<CollageFeatureTextItem>) -> Unit {
    override operator fun invoke(data: List<CollageFeatureTextItem>) {
        fragment.adapter = ItemAdapter(data, 2).apply {
            setOnItemClickListener(PipItemClickListener(fragment))
        }
        // requireView throws if the fragment has no view, and !! throws if that RecyclerView id is
        // not found.
        fragment.requireView()
            .findViewById<RecyclerView>(R.id.recyclerMainFeatureView)!!.adapter = fragment.adapter
    }
}
