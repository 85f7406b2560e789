/*
 * A background-type group header. Its bind only pushes the group into variable 1 and sets no
 * selection flag, so its layout cannot show the adapter's selection.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model2.BackgroundType
import com.allelix.foto.collagemaker.R

class ElriTecGroupItem(
    val group: BackgroundType
) : BaseItem(R.layout.item_fit_background_group) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BindingViewHolder).binding.setVariable(1, group)
    }
}
