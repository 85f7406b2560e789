/*
 * Sends clicks from an emoji list's inner list to the outer adapter's listener, which the owner
 * records on bind. It returns false while no adapter or listener is set.
 */
package app.collage.item

import android.view.View
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener

class EmojiListClickListener(
    val owner: EmojiListItem
) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        return owner.emojiAdapter?.itemClickListener?.onItemClick(adapter, view, position) ?: false
    }
}
