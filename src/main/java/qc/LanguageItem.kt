/*
 * Binds one language row from its fields each time it is bound, so a recycled row never keeps
 * another language's flag, name or check.
 */
package qc

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.adapter.click.BaseItem
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R

/**
 * One row of the language list: flag, name, and a check shown while it is the selected row.
 */
class LanguageItem(
    @JvmField val languageCode: String,
    val languageName: String,
    val icon: Int,
) : BaseItem(R.layout.item_language) {

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Each view must exist in R.layout.item_language; the !! makes a missing id throw here.
        holder.itemView.findViewById<AppCompatImageView>(R.id.imageFlag)!!.setImageResource(icon)
        holder.itemView.findViewById<TextView>(R.id.tvLanguageName)!!.text = languageName
        // The check follows the adapter's selection for this position; INVISIBLE rather than GONE
        // keeps the row's size the same checked or not.
        holder.itemView.findViewById<View>(R.id.imageSelected)!!.visibility =
            if (adapter.isSelected(position)) View.VISIBLE else View.INVISIBLE
    }
}
