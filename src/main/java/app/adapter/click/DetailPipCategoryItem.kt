/*
 * A preview tile for a mask: binding loads the image from previewPath and shows a lock icon unless
 * the mask's unlockType includes FREE. No selection state is applied here.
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

class DetailPipCategoryItem(val previewPath: String, val data: MaskData) :
    BaseItem(R.layout.item_detail_pip_category) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        holder.itemView.apply {
            findViewById<AppCompatImageView>(R.id.imageDetailPreview)!!.also {
                MathUtil.loadImage(it, previewPath, -1, -1)
            }
            // A mask whose unlockType holds FREE together with other types still counts as free;
            // only masks without FREE get the lock.
            if (data.unlockType.contains(UnlockType.FREE)) {
                StreamUtil.hide(findViewById<AppCompatImageView>(R.id.imageDetailLock)!!)
            } else {
                StreamUtil.show(findViewById<AppCompatImageView>(R.id.imageDetailLock)!!)
            }
        }
    }
}
