/*
 * A feature tile for a CollageFeature that shares the layout of the other feature tiles: binding
 * sets the icon and name from the feature's resource ids and copies the adapter's selection for
 * this position into the view.
 */
package app.adapter.click

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.adapter.flex.ItemAdapter
import app.collage.data.CollageFeature
import com.allelix.foto.collagemaker.R

class CollageFeatureItem(val feature: CollageFeature) :
    BaseItem(R.layout.item_collage_main_feature) {
    override fun isHidden(): Boolean = true

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        holder.itemView.apply {
            findViewById<AppCompatImageView>(R.id.imageIcon)!!.setImageResource(feature.iconRes)
            findViewById<TextView>(R.id.tvFeature)!!.setText(feature.nameRes)
            // Uses the bind-time position passed in, not one re-read from the holder.
            isSelected = adapter.isSelected(position)
        }
    }
}
