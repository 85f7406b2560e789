/*
 * A gallery thumbnail with a mutable selection count. Binding loads the image from its URI string,
 * shows the selected overlay, the count label and the plus button only while count is positive,
 * and always attaches an ItemClickListenerB to the plus button.
 */
package app.adapter.click

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.data.UriItem
import com.allelix.foto.collagemaker.R
import util.MathUtil
import app.util.StreamUtil

/**
 * Callers change count and then rebind to update the badge; nothing here redraws on assignment.
 */
class SelectedGalleryItem(val data: UriItem, var count: Int) :
    BaseItem(R.layout.item_selected_gallery) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        holder.itemView.apply {
            findViewById<AppCompatImageView>(R.id.imageView)!!.also {
                MathUtil.loadImage(it, data.uriString, -1, -1)
            }
            // Example: a count of 0 or below hides all three views; a count of 2 shows them and
            // sets the label to "2".
            if (count <= 0) {
                StreamUtil.hide(findViewById(R.id.viewSelected)!!)
                StreamUtil.hide(findViewById<TextView>(R.id.tvCount)!!)
                StreamUtil.hide(findViewById<AppCompatImageView>(R.id.btnPlus)!!)
            } else {
                StreamUtil.show(findViewById(R.id.viewSelected)!!)
                StreamUtil.show(findViewById<TextView>(R.id.tvCount)!!)
                StreamUtil.show(findViewById<AppCompatImageView>(R.id.btnPlus)!!)
                findViewById<TextView>(R.id.tvCount)!!.setText("$count")
            }
            findViewById<AppCompatImageView>(R.id.btnPlus)!!.setOnClickListener(
                ItemClickListenerB(adapter, holder)
            )
        }
    }
}
