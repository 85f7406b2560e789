/*
 * A feature tile for a TextFeature: binding fills the shared feature layout's icon and label and
 * copies the adapter's selection for this position onto the tile.
 */
package app.adapter.click

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.data.TextFeature
import com.allelix.foto.collagemaker.R

class CollageFeatureIconItem(private val data: TextFeature) :
    BaseItem(R.layout.item_collage_main_feature) {
    override fun isHidden(): Boolean = true

    /** The text feature this tile stands for. */
    val feature: TextFeature
        get() = data

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        holder.itemView.apply {
            // The !! calls throw if the layout lacks imageIcon or tvFeature.
            findViewById<AppCompatImageView>(R.id.imageIcon)!!.setImageResource(data.icon)
            findViewById<TextView>(R.id.tvFeature)!!.setText(data.nameRes)
            // Read only on bind, so a selection change shows once the adapter rebinds this
            // position.
            isSelected = adapter.isSelected(position)
        }
    }
}
