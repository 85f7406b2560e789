package app.collage.item

import app.adapter.flex.ItemAdapter
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.allelix.foto.collagemaker.R

class FrameItem(
  val title: String?,
  val itemId: String,
  val imagePath: String
) : BaseItem(R.layout.item_frame) {

  override fun isHidden() = true

  override fun bindViewHolderWithPayloads(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
    // The holder must be a BindingViewHolder; any other holder type throws ClassCastException
    // here.
    val binding: ViewDataBinding = (holder as BindingViewHolder).binding
    // binding variable ids of the item_frame layout
    binding.setVariable(1, imagePath)
    // Variable 2 gets whether the adapter has this position selected.
    binding.setVariable(2, adapter.isSelected(position))
  }
}
