/*
 * A purchase option row: binding writes the title and subtitle, formats the discount into the
 * save-off text, and copies the adapter's selection for this position.
 */
package app.adapter.click

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import billing2.ProductDetails
import com.allelix.foto.collagemaker.R

class PurchaseItem(
    val title: String, val subtitle: String, val details: ProductDetails, val discount: Int
) : BaseItem(R.layout.item_purchase) {
    override fun isHidden(): Boolean = true

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.tvTitle)!!.setText(this@PurchaseItem.title)
            findViewById<TextView>(R.id.tvSubTitle)!!.setText(subtitle)
            // discount is the format argument of format_save_off, so a discount of 30 fills that
            // string's placeholder with 30; the string resource decides the wording.
            findViewById<TextView>(R.id.tvSaveOff)!!.setText(
                context.getString(
                    R.string.format_save_off,
                    discount
                )
            )
            isSelected = adapter.isSelected(position)
        }
    }
}
