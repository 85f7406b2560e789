/*
 * Turns scrolling inside a category's nested quote list into an action on the outer adapter's
 * listener.
 */
package app.adapter.click

import androidx.recyclerview.widget.RecyclerView

internal class ScrollListener(private val owner: QuoteCategoryItem) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val listener = owner.adapter?.onItemClickListener
        // Runs on every onScrolled call, but only when the outer listener is an
        // ActionClickListener; any other listener, or none, is ignored.
        if (listener is ActionClickListener) {
            listener.execute()
        }
    }
}
