/*
 * A feature tile for an EditFeature that, unlike the other feature tiles, sets only the icon and
 * label: the view's selected flag is never written, and isHidden keeps the base behaviour.
 */
package app.adapter.click

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.data.EditFeature
import com.allelix.foto.collagemaker.R

class CollageFeatureTextItem(private val data: EditFeature) :
    BaseItem(R.layout.item_collage_main_feature) {
    /** The feature this tile stands for. */
    val editFeature: EditFeature get() = data

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        holder.itemView.apply {
            // The !! calls throw if item_collage_main_feature lacks either view.
            findViewById<AppCompatImageView>(R.id.imageIcon)!!.setImageResource(data.iconRes)
            findViewById<TextView>(R.id.tvFeature)!!.setText(data.nameRes)
        }
    }
}
