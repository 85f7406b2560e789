/*
 * Lets each grid item span as many columns as its viewType2, or one column when the position has
 * no item.
 */
package app.collage.sizepicker

import androidx.recyclerview.widget.GridLayoutManager

class ExpandItemSpanSizeLookup(private val owner: ExpandItemsDialog<Any>) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return owner.run {
            adapter.getItemAt(position)?.viewType2 ?: 1
        }
    }
}
