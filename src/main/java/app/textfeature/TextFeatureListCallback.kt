/*
 * Receives the list of text-feature icons and builds an ItemAdapter with the click handler. It
 * stores that adapter on the fragment and attaches it to the fragment's RecyclerView. The
 * RecyclerView is read from the fragment's viewCache, or found in the fragment's view and cached
 * for later calls.
 */
package app.textfeature

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.CollageFeatureIconItem
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.TextFeatureFragment

class TextFeatureListCallback(val fragment: TextFeatureFragment) :
    Function1<List<CollageFeatureIconItem>, Unit> {
    override operator fun invoke(it: List<CollageFeatureIconItem>) {
        // The adapter must be stored on the fragment, because TextFeatureItemClickListener reads
        // clicked items back through fragment.itemAdapter.
        fragment.itemAdapter = ItemAdapter(it, 2)
            .apply {
                setOnItemClickListener(TextFeatureItemClickListener(fragment))
            }

        // Look the list up in the fragment's view cache first, then in its view
        val cache = fragment.viewCache
        var view: View? = cache[R.id.recyclerTextFeatureView]
        if (view == null) {
            view = fragment.view?.findViewById<View>(R.id.recyclerTextFeatureView)
            // Only a found view is cached. If neither the cache nor the view has it, the cast
            // below throws, because null is not a RecyclerView.
            if (view != null) {
                cache[R.id.recyclerTextFeatureView] = view
            }
        }
        (view as RecyclerView).adapter =
            fragment.itemAdapter
    }
}
