package app.intro

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.BaseItem
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R
import util.MathUtil

/**
 * imageSize is the drawable of this intro page, fixed at construction.
 */
internal class IntroItemViewBinder(private val imageSize: Int) : BaseItem(R.layout.item_intro) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val itemImageView = holder.itemView.findViewById<AppCompatImageView>(R.id.imageIntro)!!
        // Every bind loads the same page image, whatever the position or payloads.
        MathUtil.setViewSize(itemImageView, imageSize, -1, -1)
    }
}
