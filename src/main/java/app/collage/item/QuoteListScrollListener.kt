/*
 * Any scroll of the nested quote list, whatever dx and dy are, calls onAction on the outer click
 * listener if it is an ActionListenerBase; otherwise nothing happens.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import input.filters.ActionListenerBase

class QuoteListScrollListener(private val owner: QuoteCategoryItem) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        (owner.adapter?.clickListener as? ActionListenerBase)?.onAction()
    }
}
