/*
 * Renders one background-type tab with a title and an underline. Each bind picks the title string
 * from the tab's BackgroundType, then switches the title's text style and the underline's
 * visibility according to whether the adapter has selected this position. The tab's look is fully
 * reset on every bind, so moving the selection only needs the affected rows to be rebound.
 */
package app.adapter.click

import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.data.BackgroundType
import app.util.StreamUtil

class TabItem(
    val tab: BackgroundType
) : BaseItem(com.allelix.foto.collagemaker.R.layout.item_background_tab) {

    override fun isHidden(): Boolean = true

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) = holder.itemView.run {
        findViewById<TextView>(
            com.allelix.foto.collagemaker.R.id.tvBgTabTitle
        )!!.setText(
            when (tab) {
                BackgroundType.COLORS -> com.allelix.foto.collagemaker.R.string.colors
                BackgroundType.BLUR -> com.allelix.foto.collagemaker.R.string.blur
                BackgroundType.GRADIENT -> com.allelix.foto.collagemaker.R.string.gradients
                else -> com.allelix.foto.collagemaker.R.string.pattern
            }
        )
        // Selection is checked with the position argument rather than holder.adapterPosition.
        if (adapter.isSelected(position)) {
            // The selected branch applies the Text_Tab_Selected style and shows the underline.
            TextViewCompat.setTextAppearance(
                findViewById<TextView>(com.allelix.foto.collagemaker.R.id.tvBgTabTitle)!!,
                com.allelix.foto.collagemaker.R.style.Text_Tab_Selected
            )
            StreamUtil.show(
                findViewById<View>(com.allelix.foto.collagemaker.R.id.lineBgTabSelected)!!
            )
        } else {
            TextViewCompat.setTextAppearance(
                findViewById<TextView>(com.allelix.foto.collagemaker.R.id.tvBgTabTitle)!!,
                com.allelix.foto.collagemaker.R.style.Text_Tab_Normal
            )
            // The unselected branch uses makeInvisible, not hide, for the underline, alongside the
            // normal text style.
            StreamUtil.makeInvisible(
                findViewById<View>(com.allelix.foto.collagemaker.R.id.lineBgTabSelected)!!
            )
        }
    }
}
