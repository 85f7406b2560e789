/*
 * Shows a sticker thumbnail with a lock badge. Each bind loads the sticker's data into the image
 * view, then shows the lock icon unless the sticker's unlock types include FREE. The row does not
 * reflect selection.
 */
package app.adapter.click

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.data.StickerItem as StickerData
import app.collage.data.UnlockType
import util.MathUtil
import app.util.StreamUtil

class StickerItem(
        val data: StickerData
) : BaseItem(com.allelix.foto.collagemaker.R.layout.item_sticker) {

    override fun bindViewHolderWithPayloads(
            adapter: ItemAdapter<*>,
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) = holder.itemView.run {
        MathUtil.loadImage(
                findViewById<androidx.appcompat.widget.AppCompatImageView>(com.allelix.foto.collagemaker.R.id.imageStickerView)!!,
                data.data,
                -1,
                -1
        )

        // Membership test: unlock types of [FREE, anything] count as free, while an empty list or
        // any list without FREE shows the lock.
        val isFree = data.unlockTypes.contains(UnlockType.FREE)

        // Both branches run on every bind, so a recycled row never keeps the previous sticker's
        // lock state.
        findViewById<androidx.appcompat.widget.AppCompatImageView>(com.allelix.foto.collagemaker.R.id.imageStickerLock)!!.run {
            if (isFree) {
                StreamUtil.hide(this)
            } else {
                StreamUtil.show(this)
            }
        }
    }
}
