/*
 * Shows a saved project thumbnail and wires its overflow button. Each bind loads the image path
 * into the preview and attaches a new click handler that holds the adapter and holder.
 */
package app.adapter.click

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import util.MathUtil
import com.allelix.foto.collagemaker.R

internal class ProjectItem(
    private val imagePath: String
) : BaseItem(com.allelix.foto.collagemaker.R.layout.item_project) {

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) = holder.itemView.run {
        MathUtil.loadImage(
            findViewById<AppCompatImageView>(R.id.imageView)!!,
            imagePath,
            -1,
            -1
        )
        // setOnClickListener replaces any earlier listener, so each rebind leaves exactly one
        // handler, the one for the current adapter and holder.
        findViewById<AppCompatImageView>(
            com.allelix.foto.collagemaker.R.id.buttonMoreOption
        )!!.setOnClickListener(
            ItemClickListenerA(adapter, holder)
        )
    }
}
