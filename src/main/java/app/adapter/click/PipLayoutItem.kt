/*
 * A layout tile for a mask: binding loads the preview from previewPath, copies the adapter's
 * selection, and shows the lock icon only when the mask's unlockType lacks FREE.
 */
package app.adapter.click

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.data.MaskData
import app.collage.data.UnlockType
import com.allelix.foto.collagemaker.R
import util.MathUtil
import app.util.StreamUtil

class PipLayoutItem(val previewPath: String, val data: MaskData) : BaseItem(R.layout.item_pip_layout) {

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        holder.itemView.apply {
            findViewById<AppCompatImageView>(R.id.imagePreview)!!.also {
                MathUtil.loadImage(it, previewPath, -1, -1)
            }
            isSelected = adapter.isSelected(position)
            // Example: an unlockType containing FREE hides the lock; one holding only other types
            // shows it.
            if (data.unlockType.contains(UnlockType.FREE)) {
                StreamUtil.hide(findViewById<AppCompatImageView>(R.id.imageLayoutLock)!!)
            } else {
                StreamUtil.show(findViewById<AppCompatImageView>(R.id.imageLayoutLock)!!)
            }
        }
    }

    override fun isHidden(): Boolean = true
}
