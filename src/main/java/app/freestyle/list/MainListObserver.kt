/*
 * Installs the loaded feature items in the fragment's RecyclerView. It builds an ItemAdapter with
 * FreeStyleItemClickListener attached and stores it in fragment.itemsHolder, where the listener
 * reads items and selects positions, then binds it.
 */
package app.freestyle.list

import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.CollageFeatureResItem
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.main_list.MainFreeStyleListFeatureFragment

@Suppress("FunctionName")
internal class MainListObserver(private val fragment: MainFreeStyleListFeatureFragment) :
    (List<CollageFeatureResItem>) -> Unit {
    override operator fun invoke(p1: List<CollageFeatureResItem>) {
        val itemAdapter = ItemAdapter(p1, 2)
        itemAdapter.mode = 1
        itemAdapter.addEventHook(FreeStyleItemClickListener(fragment))
        fragment.itemsHolder = itemAdapter
        // Look the view up in the fragment's cache first, then in its root view
        val viewCache = fragment.viewCache
        var view = viewCache[R.id.recyclerMainFeatureView]
        if (view == null) {
            view = fragment.view?.findViewById(R.id.recyclerMainFeatureView)
            if (view != null) {
                viewCache[R.id.recyclerMainFeatureView] = view
            }
        }
        // If neither the cache nor the root view yields the RecyclerView, view is null and this
        // cast throws.
        val recyclerView = view as RecyclerView
        recyclerView.adapter = fragment.itemsHolder
    }
}
