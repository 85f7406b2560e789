/*
 * Takes the text feature items and wraps them in an adapter whose taps go to
 * TextItemClickListener. It stores the adapter in the fragment's binding property and attaches it
 * to the text feature RecyclerView.
 */
package free.style.text

import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.CollageFeatureIconItem as TextFeatureItem
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.FreeStyleTextFeatureFragment

class TextListCallback(private val fragment: FreeStyleTextFeatureFragment) : (List<TextFeatureItem>) -> Unit {
    override fun invoke(items: List<TextFeatureItem>) {
        val adapter = ItemAdapter<TextFeatureItem>(items, 2).apply {
            setOnItemClickListener(TextItemClickListener(fragment))
        }
        fragment.binding = adapter
        // Throws if the fragment has no view yet, and the !! throws if the layout lacks this
        // RecyclerView id.
        fragment.requireView().findViewById<RecyclerView>(R.id.recyclerTextFeatureView)!!.adapter =
            fragment.binding
    }
}
