/*
 * A font row for a FontItem: binding decodes the Base64 preview into bytes for the image, shows a
 * lock for pro fonts unless premium is bought, and copies the adapter's selection.
 */
package app.adapter.click

import android.util.Base64
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.data.FontItem
import billing.PremiumBilling
import com.allelix.foto.collagemaker.R
import util.MathUtil
import app.util.StreamUtil

class CollageFontRemoteItem(val font: FontItem) : BaseItem(R.layout.item_collage_font_remote) {
    /**
     * Starts from font.pro but stays writable; a change shows on the next bind.
     */
    var isLocked: Boolean = font.pro
    /**
     * Read once when the item is built, so a later purchase is seen only by a new item.
     */
    val isPurchased: Boolean = PremiumBilling.isPremiumPurchased()
    override fun isHidden(): Boolean = true

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        holder.itemView.apply {
            findViewById<AppCompatImageView>(R.id.imageFontRemotePreview)!!.also {
                MathUtil.loadImage(it, Base64.decode(font.preview, 0), -1, -1)
            }
            // Example: a pro font without a purchase shows the lock; a free font, or any font
            // after purchase, hides it.
            if (isLocked && !isPurchased) {
                StreamUtil.show((findViewById<AppCompatImageView>(R.id.imageFontRemoteLock)!!))
            } else {
                StreamUtil.hide((findViewById<AppCompatImageView>(R.id.imageFontRemoteLock)!!))
            }
            isSelected = adapter.isSelected(position)
        }
    }
}
