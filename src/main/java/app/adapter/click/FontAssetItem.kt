/*
 * Shows a font choice as a text preview. Each bind sets the preview TextView's typeface from the
 * asset's URL and marks the row selected when the adapter has selected its position.
 */
package app.adapter.click

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.data.AssetFontInfo
import media.TypefaceLoader

internal class FontAssetItem(
        val assetFontInfo: AssetFontInfo
) : BaseItem(com.allelix.foto.collagemaker.R.layout.item_collage_font_asset) {

    override fun isHidden(): Boolean = true

    override fun bindViewHolderWithPayloads(
            adapter: ItemAdapter<*>,
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) = holder.itemView.run {
        // The typeface is requested through TypefaceLoader with the row view's context on every
        // bind, not only the first time.
        findViewById<TextView>(com.allelix.foto.collagemaker.R.id.tvPreview)!!.typeface =
                TypefaceLoader.loadTypeface(context, assetFontInfo.assetUrl)
        isSelected = adapter.isSelected(position)
    }
}
