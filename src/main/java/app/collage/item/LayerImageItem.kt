/*
 * Is a layer image entry that holds only a path. Bind hands the path string to variable 1 and the
 * adapter's selection flag for this position to variable 2.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R

class LayerImageItem(val path: String) :
    BaseItem(R.layout.item_layer_image) {

    override fun isHidden(): Boolean {
        return true
    }

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, path)
            setVariable(2, adapter.isSelected(position))
        }
    }
}
