/*
 * A row in the sticker layers list with lock, visibility and drag buttons. createViewHolder
 * attaches each button's listener once per holder and passes the adapter and holder to it. Binding
 * takes one of two paths. A payload equal to "payLoadUpdateStateSticker" refreshes only the two
 * button states from the sticker. Any other bind sets those states and also fills the binding
 * variables for the sticker, name and selection.
 */
package app.collage.item

import adapter.holder.BaseViewHolder
import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.editor.item.Sticker
import com.allelix.foto.collagemaker.R

class StickerLayerItem(
    val previewName: String,
    val sticker: Sticker
) : BaseItem(R.layout.item_sticker_layer) {
    override fun isHidden(): Boolean = true
    override fun isExpandable(): Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    override fun createViewHolder(parent: ViewGroup, adapter: ItemAdapter<*>): BaseViewHolder {
        return super.createViewHolder(parent, adapter).also {
            // Listeners are attached at creation rather than on bind, so recycled holders keep
            // them. Each listener receives the holder, not a fixed position.
            it.itemView.findViewById<AppCompatImageView>(R.id.buttonLock).setOnClickListener(ButtonLockClickListener(adapter, it))
            it.itemView.findViewById<AppCompatImageView>(R.id.buttonView).setOnClickListener(ButtonViewClickListener(adapter, it))
            it.itemView.findViewById<AppCompatImageView>(R.id.buttonDrag).setOnTouchListener(ButtonDragTouchListener(adapter, it))
        }
    }

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are compared by their string form, so any payload whose toString equals this
        // key takes the light path.
        if (payloads.any { it.toString() == "payLoadUpdateStateSticker" }) {
            // Selected means the opposite of the flag: the lock button is selected when the
            // sticker is unlocked, and the view button when the sticker is hidden.
            holder.itemView.findViewById<AppCompatImageView>(R.id.buttonLock).isSelected = !sticker.locked
            holder.itemView.findViewById<AppCompatImageView>(R.id.buttonView).isSelected = !sticker.visible
        } else {
            // A full bind shows the lock and view states too.
            holder.itemView.findViewById<AppCompatImageView>(R.id.buttonLock).isSelected = !sticker.locked
            holder.itemView.findViewById<AppCompatImageView>(R.id.buttonView).isSelected = !sticker.visible
            (holder as BindingViewHolder).binding.apply {
                setVariable(1, sticker)
                setVariable(6, previewName)
                setVariable(2, adapter.isSelected(position))
            }
        }
    }
}
