/*
 * Builds a new adapter from the loaded features and replaces the fragment's adapter. It then wires
 * the click listener and attaches the adapter to the list view.
 */
package mainlist

import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.CollageFeatureItem
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.main_list.MainListFeatureFragment

internal class MainListLoadedHandler(
  private val fragment: MainListFeatureFragment
) : (List<CollageFeatureItem>) -> Unit {

  override fun invoke(list: List<CollageFeatureItem>) {
    fragment.adapter = ItemAdapter<CollageFeatureItem>(list, 2).apply {
      selectionMode = 1
      setItemClickListener(MainListItemClickListener(fragment))
    }
    // requireView throws if the fragment has no view, and !! throws if the RecyclerView id is
    // missing.
    fragment.requireView().findViewById<RecyclerView>(R.id.recyclerMainFeatureView)!!.adapter =
        fragment.adapter
  }
}
