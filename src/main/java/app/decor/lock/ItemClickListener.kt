/*
 * Turns a click on a DecorationItem row into an unlock request, joining a fixed base with the
 * item's path and data to build the URL. Rows of any other type are ignored.
 */
package app.decor.lock

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.DecorationItem
import util.UrlUtils

internal class ItemClickListener(
    private val fragment: DecoratorItemsFragment,
) : app.listener2.ItemClickListener {

    //region ItemClickListener

    override fun onItemClick(adapter: ItemAdapter<*>, v: View, position: Int): Boolean {

        when (val item = adapter.getItem(position)) {

            is DecorationItem -> {
                val url = item.data.run { UrlUtils.join("http://cdn.example:1113/", path, data) }
                fragment.requestUnlock(item.items, url)
            }
        }

        return false
    }

    //endregion
}
