/*
 * Receives the text feature items and stores a new adapter for them, with taps going to
 * PipTextItemClickListener, in the fragment's binding property. It then attaches that adapter to
 * the text feature RecyclerView.
 */
package pip.text

import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.CollageFeatureIconItem as TextFeatureItem
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.PipTextFeatureFragment

class PipTextListCallback(private val fragment: PipTextFeatureFragment) : (List<TextFeatureItem>) -> Unit {
    override fun invoke(items: List<TextFeatureItem>) {
        fragment.binding = ItemAdapter<TextFeatureItem>(items, 2).apply {
            setOnItemClickListener(PipTextItemClickListener(fragment))
        }
        // requireView throws before the view exists, and the !! throws when the layout has no view
        // with this id.
        fragment.requireView().findViewById<RecyclerView>(R.id.recyclerTextFeatureView)!!.adapter =
            fragment.binding
    }
}
